package analytics

/**
 * An analytics event: its name and the object sent as its properties (null for none).
 */
data class AnalyticsEvent(
    val name: String,
    val properties: Any?
)

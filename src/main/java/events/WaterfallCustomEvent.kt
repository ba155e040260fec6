package events

/**
 * One entry of the in-house waterfall: the custom event class to load, its CPM and the string
 * parameters given to it.
 */
data class WaterfallCustomEvent(
    val customEvent: String,
    val cpm: Double,
    val parameters: Map<String, String>,
)

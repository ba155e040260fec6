package mobi.garlavel.analytics.logs.crash

/**
 * The content the user was looking at: its id and type. Saved as JSON in the crash-log snapshot.
 */
data class ContentInfo(
    val contentId: String?,
    val contentType: String?
)

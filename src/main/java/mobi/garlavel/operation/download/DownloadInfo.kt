package mobi.garlavel.operation.download

/**
 * What to download: the content item's id, the URL of its media, and whether it is a video (a
 * GIF counts as one).
 */
data class DownloadInfo(
    val contentId: String,
    val contentUrl: String,
    val isVideo: Boolean
)

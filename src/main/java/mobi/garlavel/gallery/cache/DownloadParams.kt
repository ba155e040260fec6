package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.nets.client.HttpCallOptions
import mobi.garlavel.operation.download.DownloadInfo

/**
 * One download: what to load, how to process the response, and whether the user asked for it
 * ([isFetch]) or it is a prefetch.
 */
data class DownloadParams<Result>(
    val downloadInfo: DownloadInfo,
    val downloadOptions: HttpCallOptions<Result>,
    val isFetch: Boolean
)

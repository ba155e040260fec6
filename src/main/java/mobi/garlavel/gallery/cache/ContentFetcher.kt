/*
 * Starts downloads, or joins running ones, through IDownloadManager, keyed by tags built from the
 * content id. Prefetches and full fetches use separate tag prefixes. A prefetch reuses an active
 * prefetch but fails while a full download of the same content runs. fetchOrAttach reuses only an
 * active full download. Subclasses supply fetch options and may override the tag builders.
 */
package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import co.`milavia`.bricks.nets.client.HttpCallOptions

import io.reactivex.Observable

import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.operation.download.DownloadInfo
import mobi.garlavel.util.ContentUtils

abstract class ContentFetcher(
    private val downloadManager: IDownloadManager,
    protected val bitmapDecoder: BitmapDecoder
) : IFetcher {

    /**
     * For id "42" this gives "TAG_DOWNLOAD_42". Overrides must keep download and prefetch tags
     * distinct, or the checks in prefetchOrAttach would confuse the two.
     */
    protected open fun downloadTag(contentId: String): String = TAG_DOWNLOAD + contentId
    protected open fun prefetchTag(contentId: String): String = TAG_PREFETCH + contentId

    private fun prefetchOrAttach(info: DownloadInfo): Observable<DownloadResource<*>> {
        val tag = prefetchTag(info.contentId)

        val prefetchObservable = downloadManager.getActiveLoading(tag)
        // Returns the manager's observable for the running prefetch instead of starting a second
        // one.
        if (prefetchObservable != null) {
            return prefetchObservable
        }

        val downloadTag = downloadTag(info.contentId)
        // A full download already covers this content, so the prefetch is refused with an error
        // rather than attached.
        if (downloadManager.getActiveLoading(downloadTag) != null) {
            return Observable.error(IllegalStateException("active fetching"))
        }
        val prefetchOptions = HttpCallOptions.prefetchOptions
        // The flag is false here and true in fetchOrAttach, which marks the two kinds of request
        // passed to the manager.
        val prepareParams = DownloadParams(info, prefetchOptions, false)

        return downloadManager.prefetch(tag, prepareParams)
    }

    protected fun <Result> fetchOrAttach(
        downloadInfo: DownloadInfo,
        downloadOptions: HttpCallOptions<Result>
    ): Observable<DownloadResource<*>> {
        val tag = downloadTag(downloadInfo.contentId)

        // Only the download tag is checked, so an active prefetch of the same content does not
        // block a full fetch.
        val loadingObservable = downloadManager.getActiveLoading(tag)
        if (loadingObservable != null) {
            return loadingObservable
        }
        val defineContentParams = DownloadParams(downloadInfo, downloadOptions, true)

        return downloadManager.fetch(tag, defineContentParams)
    }

    /**
     * Takes a complete tag, so callers pass the output of downloadTag or prefetchTag.
     */
    protected fun isLoading(tag: String)=downloadManager.getActiveLoading(tag) != null

    override fun prefetch(params: IFetcher.Params): Observable<DownloadResource<*>> {
        val isVideo = ContentUtils.isVideo(params.contentType)
        val info = DownloadInfo(
            contentId = params.contentId,
            contentUrl = params.contentLoadUrl,
            isVideo = isVideo || ContentUtils.isGif(params.contentType)
        )
        return prefetchOrAttach(info)
    }

    companion object {
        private const val TAG_PREFETCH = "TAG_PREFETCH_"
        private const val TAG_DOWNLOAD = "TAG_DOWNLOAD_"
    }
}

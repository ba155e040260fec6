/*
 * Fetches thumbnails as decoded bitmaps, keyed by tags built from the content id. A download tag
 * and a separate prefetch tag mark each id. fetch checks the prefetch tag first and refuses to
 * start a download while a prefetch of the same id is still loading.
 */
package mobi.garlavel.gallery.cache

import android.graphics.Bitmap

import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import co.`milavia`.bricks.art.bitmap.BitmapLoadMeta
import co.`milavia`.bricks.nets.client.HttpCallOptions

import io.reactivex.Observable

import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.operation.download.DownloadInfo

class ThumbContentFetcher(downloadManager: IDownloadManager, bitmapDecoder: BitmapDecoder)
    : ContentFetcher(downloadManager, bitmapDecoder) {

    /**
     * For content id "42" this gives "download_thumb_42"; prefetchTag gives "prefetch_thumb_42"
     * for the same id.
     */
    override fun downloadTag(contentId: String) = DOWNLOAD_TAG_PREFIX + contentId

    override fun prefetchTag(contentId: String) = PREFETCH_TAG_PREFIX + contentId

    override fun fetch(params: IFetcher.Params): Observable<DownloadResource<*>> {
        // A running prefetch makes the call return an error Observable instead of throwing, so
        // callers get the failure through onError.
        return when (isPrefetching(contentId = params.contentId)) {
            true -> Observable.error<DownloadResource<*>>(
                IllegalStateException("current content is prefetched ${params.contentId}")
            )
            else -> {
                val info = DownloadInfo(params.contentId, params.contentLoadUrl, false)
                val loadMeta = BitmapLoadMeta.defaults()
                // Uses default load meta and the injected decoder, so thumbnails come back as
                // plain Bitmap results, not sliced ones.
                val httpCallOptions: HttpCallOptions<Bitmap> = HttpCallOptions.loadOptions(loadMeta, bitmapDecoder)
                fetchOrAttach(info, httpCallOptions)
            }
        }
    }

    /**
     * Both checks ask isLoading with the matching tag, so they only see work started under these
     * prefixes.
     */
    fun isFetching(contentId: String) = isLoading(downloadTag(contentId))

    fun isPrefetching(contentId: String) = isLoading(prefetchTag(contentId))

    companion object {
        const val DOWNLOAD_TAG_PREFIX = "download_thumb_"
        const val PREFETCH_TAG_PREFIX = "prefetch_thumb_"
    }
}

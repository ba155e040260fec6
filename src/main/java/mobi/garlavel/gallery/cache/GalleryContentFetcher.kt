/*
 * Picks download options from the content type and passes the download to fetchOrAttach of the
 * base class.
 */
package mobi.garlavel.gallery.cache

import co.`milavia`.bricks.art.bitmap.BitmapDecoder

import io.reactivex.Observable

import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.operation.download.DownloadInfo
import mobi.garlavel.util.ContentUtils

/**
 * Fetches the content of gallery items, processing the response by the content type.
 */
class GalleryContentFetcher(
    downloadManager: IDownloadManager,
    private val optionsFactory: GalleryHttpCallOptionsFactory,
    bitmapDecoder: BitmapDecoder
) : ContentFetcher(downloadManager, bitmapDecoder) {

    override fun fetch(params: IFetcher.Params): Observable<DownloadResource<*>> {
        val isVideo = ContentUtils.isVideo(params.contentType)
        val isGif = ContentUtils.isGif(params.contentType)
        // GIFs count as video here too, so the download info is marked as video for both.
        val info = DownloadInfo(
            contentId = params.contentId,
            contentUrl = params.contentLoadUrl,
            isVideo = isVideo || isGif
        )
        // The order of the branches matters. Video comes first. A GIF gets the GIF options only
        // when isOldGif is set; otherwise it falls to the next branch and loads with the video
        // options. Anything else is a picture, with options built from params.
        return when {
            isVideo -> fetchOrAttach(info, optionsFactory.createVideoOptions())
            isGif && params.isOldGif -> fetchOrAttach(info, optionsFactory.createGifOptions())
            isGif -> fetchOrAttach(info, optionsFactory.createVideoOptions())
            else -> fetchOrAttach(info, optionsFactory.createPicturesOptions(params))
        }
    }
}

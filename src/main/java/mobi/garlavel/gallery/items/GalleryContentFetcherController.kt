package mobi.garlavel.gallery.items

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.di.module.AppModule
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.gallery.download.IFetcher
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils
import timber.log.Timber

/**
 * Fetches the content of the gallery items (a page's picture, GIF or video) through the gallery
 * content fetcher into the download state that the item's page observes.
 */
class GalleryContentFetcherController @Inject constructor(
    @param:Named(AppModule.NAME_GALLERY_CONTENT_FETCHER) private val contentFetcher: IFetcher
) {

    /**
     * Each step of the download is posted to data; a GIF without its MP4 comes as a file. Content
     * without a load URL (an app) has nothing to fetch.
     */
    fun fetch(content: GarlaVel, data: MutableLiveData<DownloadResource<*>>) {
        val url = content.loadUrl ?: return
        contentFetcher.fetch(IFetcher.Params(content.id, content.size, url, content.type, ContentUtils.isUnconvertedGif(content)))
            .subscribe(data::postValue) { Timber.tag("ContentLoad").e(it) }
    }
}

package mobi.garlavel.gallery.items.recycleview

import androidx.lifecycle.LiveData
import javax.inject.Inject
import mobi.garlavel.gallery.GalleryViewModel
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.items.GalleryContentFetcherController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Gives the pages of the older gallery their content and the download state of it.
 */
class GalleryContentController @Inject constructor(
    private val galleryContentData: GalleryContentData,
    private val galleryViewModel: GalleryViewModel,
    private val fetcherController: GalleryContentFetcherController
) {

    fun getContent(contentId: String): GarlaVel? = galleryContentData.getContent(contentId)

    /**
     * The download state of the content; an entry that does not exist yet is created first, and
     * the content is fetched into it.
     */
    fun getContentData(contentId: String): LiveData<DownloadResource<*>> {
        val data = galleryViewModel.getContentData(contentId)
        if (data != null) {
            return data
        }
        galleryViewModel.createContentData(contentId)
        val created = requireNotNull(galleryViewModel.getContentData(contentId))
        getContent(contentId)?.let { fetcherController.fetch(it, created) }
        return created
    }
}

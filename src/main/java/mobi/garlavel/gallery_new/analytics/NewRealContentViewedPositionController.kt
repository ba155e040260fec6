package mobi.garlavel.gallery_new.analytics

import dagger.Lazy

import javax.inject.Inject

import mobi.garlavel.gallery.analytics.ContentViewedPositionController
import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel

/**
 * The new gallery's controller of the viewed position: keeps the position of the content viewed
 * last in the gallery's analytics view model, so it survives a recreation of the screen.
 */
class NewRealContentViewedPositionController @Inject constructor(
    private val galleryAnalyticsViewModel: Lazy<GalleryAnalyticsViewModel>
) : ContentViewedPositionController {

    override fun getContentViewedPosition(): Int? = galleryAnalyticsViewModel.get().contentViewedPosition

    override fun handleContentViewed(position: Int) {
        galleryAnalyticsViewModel.get().contentViewedPosition = position
    }
}

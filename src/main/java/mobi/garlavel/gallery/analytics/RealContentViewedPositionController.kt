package mobi.garlavel.gallery.analytics

import dagger.Lazy
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.scroll.PagerScrollNotifier

/**
 * Keeps the position of the content viewed last in the gallery's view model, so it survives a
 * recreation of the screen. While the ranking session time experiment is off no position is
 * reported.
 */
class RealContentViewedPositionController(
    private val galleryAnalyticsViewModel: Lazy<GalleryAnalyticsViewModel>,
    private val pagerScrollNotifier: PagerScrollNotifier,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : ContentViewedPositionController {

    override fun getContentViewedPosition(): Int? {
        if (!appExperimentsHelper.rankingSessionTimeExperiment.getRankingSessionTimeEnabled()) {
            return null
        }
        return galleryAnalyticsViewModel.get().contentViewedPosition
    }

    override fun handleContentViewed(position: Int) {
        galleryAnalyticsViewModel.get().contentViewedPosition = position
    }
}

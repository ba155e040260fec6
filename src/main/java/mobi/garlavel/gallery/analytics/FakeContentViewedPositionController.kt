package mobi.garlavel.gallery.analytics

/**
 * Used while the viewed position is not reported: no position is kept.
 */
class FakeContentViewedPositionController : ContentViewedPositionController {

    override fun getContentViewedPosition(): Int? = null

    override fun handleContentViewed(position: Int) {
    }
}

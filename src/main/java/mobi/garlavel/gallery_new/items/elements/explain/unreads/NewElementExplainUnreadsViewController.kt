/*
 * Supplies the mark-all-as-read texts to the shared explain layout through the base constructor.
 * The base binds them on attach, shows the swipe hint according to the tap-instead-swipe
 * criterion, and calls onActionClick when the button is tapped. Here a tap only records an event
 * and scrolls the gallery to the next item.
 */
package mobi.garlavel.gallery_new.items.elements.explain.unreads

import mobi.garlavel.gallery.sideTapController.SideTapController
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager
import mobi.garlavel.gallery_new.items.elements.explain.NewElementExplainViewController

/**
 * Explains how to mark everything in the feed as read. Its button moves on to the next item.
 */
class NewElementExplainUnreadsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val unreadsManager: IUnreadsManager,
    elementItemDecorator: ElementItemDecorator,
    private val sideTapController: SideTapController,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewElementExplainViewController(
    galleryViewItemEventListener, galleryFragment, activity, elementItemDecorator, tapInsteadSwipeCriterion,
    R.string.element_explain_unreads_title,
    R.string.element_explain_unreads_description,
    R.string.element_explain_unreads_action
) {

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Each switch to appeared logs a view, so returning to this item logs it again, while
        // hiding logs nothing.
        if (appeared) {
            innerEventsTracker.trackIEMarkAllAsReadViewed()
        }
    }

    override fun onActionClick() {
        // Tracking comes before the scroll, so the tap is counted whatever the scroll does next.
        innerEventsTracker.trackIEMarkAllAsReadTapped()
        fragment.scrollToNextItem()
    }
}

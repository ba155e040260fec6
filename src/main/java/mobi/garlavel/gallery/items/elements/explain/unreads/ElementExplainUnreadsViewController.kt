/*
 * An explaining element about marking the whole feed as read, with texts from the
 * element_explain_unreads strings. It tracks when it appears and when its button is tapped. The
 * tap only scrolls on to the next item. The injected unreads manager is not used in the code
 * shown.
 */
package mobi.garlavel.gallery.items.elements.explain.unreads

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager
import mobi.garlavel.gallery.items.elements.explain.ElementExplainViewController

/**
 * Explains how to mark everything in the feed as read. Its button moves on to the next item.
 */
class ElementExplainUnreadsViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementItemDecorator: ElementItemDecorator,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val unreadsManager: IUnreadsManager
) : ElementExplainViewController(
    galleryViewItemEventListener, galleryFragment, activity, elementItemDecorator, tapInsteadSwipeCriterion,
    R.string.element_explain_unreads_title,
    R.string.element_explain_unreads_description,
    R.string.element_explain_unreads_action
) {

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Tracked on each appearance, not only the first.
        if (appeared) {
            innerEventsTracker.trackIEMarkAllAsReadViewed()
        }
    }

    override fun onActionClick() {
        // Logs the tap, then moves the gallery one item forward.
        innerEventsTracker.trackIEMarkAllAsReadTapped()
        galleryFragment.scrollToNextItem()
    }
}

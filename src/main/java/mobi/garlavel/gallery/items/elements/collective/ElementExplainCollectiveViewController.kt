/*
 * An explaining element for the collective, with texts from the element_explain_collective
 * strings. The base class lays out the title, the description and the button. This subclass tracks
 * each time the element appears and each tap on the button. A tap then scrolls the gallery on to
 * the next item.
 */
package mobi.garlavel.gallery.items.elements.collective

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery.items.elements.explain.ElementExplainViewController

/**
 * Explains the collective section. Its button moves on to the next item.
 */
class ElementExplainCollectiveViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementItemDecorator: ElementItemDecorator,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : ElementExplainViewController(
    galleryViewItemEventListener, galleryFragment, activity, elementItemDecorator, tapInsteadSwipeCriterion,
    R.string.element_explain_collective_title,
    R.string.element_explain_collective_description,
    R.string.element_explain_collective_action
) {

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Runs only when the element appears, and again on every later appearance.
        if (appeared) {
            innerEventsTracker.trackIEExplainCollectiveViewed()
        }
    }

    override fun onActionClick() {
        // The tap is tracked before the gallery scrolls.
        innerEventsTracker.trackIEOpenCollectiveTapped()
        galleryFragment.scrollToNextItem()
    }
}

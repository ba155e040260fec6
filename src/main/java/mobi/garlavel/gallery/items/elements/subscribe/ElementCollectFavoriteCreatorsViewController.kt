/*
 * Configures the shared explain element with the collect-favourite-creators title, description and
 * action texts. Each time the item appears, an inner event is sent, and the action scrolls the
 * gallery to the next item.
 */
package mobi.garlavel.gallery.items.elements.subscribe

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
 * Asks the user to collect favourite creators by subscribing to them. Its button moves on to the
 * next item, where the creators to subscribe to are shown.
 */
class ElementCollectFavoriteCreatorsViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementItemDecorator: ElementItemDecorator,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : ElementExplainViewController(
    galleryViewItemEventListener, galleryFragment, activity, elementItemDecorator, tapInsteadSwipeCriterion,
    R.string.element_collect_favorite_creators_title,
    R.string.element_collect_favorite_creators_description,
    R.string.element_collect_favorite_creators_action
) {

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Only the change to appeared is tracked, so leaving the item sends nothing and each new
        // appearance sends exactly one event.
        if (appeared) {
            innerEventsTracker.trackIECollectFavoriteCreatorsViewed()
        }
    }

    override fun onActionClick() {
        // The action itself subscribes to no one; it only moves the gallery forward by one item.
        galleryFragment.scrollToNextItem()
    }
}

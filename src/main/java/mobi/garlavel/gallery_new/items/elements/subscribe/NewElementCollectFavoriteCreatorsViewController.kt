/*
 * Passes the collect favourite creators texts to the shared explain layout. The base binds them on
 * attach and hands button taps to onActionClick. Appearance is tracked, and the button only
 * scrolls the gallery on.
 */
package mobi.garlavel.gallery_new.items.elements.subscribe

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery_new.items.elements.explain.NewElementExplainViewController

/**
 * Asks the user to collect favourite creators by subscribing to them. Its button moves on to the
 * next item, where the creators to subscribe to are shown.
 */
class NewElementCollectFavoriteCreatorsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    elementItemDecorator: ElementItemDecorator,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewElementExplainViewController(
    galleryViewItemEventListener, galleryFragment, activity, elementItemDecorator, tapInsteadSwipeCriterion,
    R.string.element_collect_favorite_creators_title,
    R.string.element_collect_favorite_creators_description,
    R.string.element_collect_favorite_creators_action
) {

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        // Each switch to appeared logs one view event, so coming back to the item logs it again.
        if (appeared) {
            innerEventsTracker.trackIECollectFavoriteCreatorsViewed()
        }
    }

    override fun onActionClick() {
        // No tap event is tracked here; the tap only moves the gallery one item on.
        fragment.scrollToNextItem()
    }
}

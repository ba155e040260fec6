/*
 * Shows the collective announce element of the new gallery. On attach it binds the presenter to
 * the view with the fragment's persistent id and hides the swipe hint when tap-instead-swipe is
 * on. Detach releases the presenter, and each appearance is tracked.
 */
package mobi.garlavel.gallery_new.items.elements.announce

import mobi.garlavel.gallery.items.announce.CollectiveAnnouncePresenter
import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.views.compat.TextViewCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion

class NewCollectiveAnnounceViewController @Inject constructor(
    activity: FragmentActivity, galleryViewItemEventListener: NewGalleryViewItemEventListener, galleryFragment: NewGalleryFragment,
    private val presenter: CollectiveAnnouncePresenter, private val innerEventsTracker: InnerEventsTracker,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    override fun getLayoutId(): Int = R.layout.view_element_collective_announce

    override fun attach(view: View) {
        super.attach(view)
        // getFragment()!! throws if the controller has no fragment at attach time; the id is
        // passed as a string under the presenter's key.
        presenter.attach(view, createBundle {
            set("mobi.garlavel.gallery.items.announce.CollectiveAnnouncePresenter.ID_KEY", getFragment()!!.getPersistentId().toString())
        })
        val tvSwipe = view.findViewById<TextViewCompat>(R.id.tvcCollectiveSwipeToContinue)
        val showSwipeCTA = !tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled
        ViewUtils.setViewsVisibility(showSwipeCTA, tvSwipe)
    }

    override fun detach() {
        // The presenter is released before the base detach, the reverse of attach, where the base
        // attaches first.
        presenter.detach()
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        // Only the change to appeared is tracked; disappearing does nothing, and the base handler
        // is not called here.
        if (appeared) {
            innerEventsTracker.trackIEOpenCollectiveViewed()
        }
    }
}

/*
 * Builds the registration element of the new gallery by handing most of the work to an injected
 * RegistrationViewController. attach lets the base class attach first, then attaches the
 * registration controller to the same view, applies the element decoration and sets whether the
 * tutorial text is visible. Each time the item appears, a viewed event is recorded and the
 * registration controller refreshes its view. detach undoes attach in reverse order.
 */
package mobi.garlavel.gallery_new.items.elements.registration

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.views.compat.TextViewCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.registration.RegistrationViewController
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController

class NewElementsRegistrationViewController @Inject constructor(
        galleryViewItemEventListener: NewGalleryViewItemEventListener,
        galleryFragment: NewGalleryFragment,
        activity: FragmentActivity,
        private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
        private val elementItemDecorator: ElementItemDecorator
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Field-injected after the constructor runs, so attach, detach and onAppearedChanged need
     * injection to have finished first.
     */
    @Inject lateinit var registrationViewController: RegistrationViewController
    @Inject lateinit var innerEventsTracker: InnerEventsTracker

    override fun attach(view: View) {
        super.attach(view)
        registrationViewController.attach(view)
        elementItemDecorator.decorate(view)
        // The tutorial view is shown only while isTapInsteadSwipeEnabled() returns false. When it
        // returns true, the view is hidden.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled(), view.findViewById<TextViewCompat>(R.id.tutorialView))
    }

    override fun detach() {
        // The child controller is released before super.detach(), which mirrors attach, where
        // super.attach() runs first.
        registrationViewController.detach()
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIERegistrationViewed()
            // updateView() runs on every appearance, not once at attach, so it runs again each
            // time the item comes back into view.
            registrationViewController.updateView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_element_registration
    }
}

/*
 * Controls the registration item in the gallery. It hands the registration text and sign-in button
 * to the injected RegistrationViewController, so that helper must be attached in attach and
 * detached in detach. Each time the item appears, it tracks a view event and rebinds the texts to
 * the current login state. The tutorial hint is hidden when tap-instead-swipe is enabled.
 */
package mobi.garlavel.gallery.items.elements.registration

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.views.compat.TextViewCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion

class ElementsRegistrationViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion,
    private val elementItemDecorator: ElementItemDecorator
) :
    GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    @Inject
    lateinit var registrationViewController: RegistrationViewController

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIERegistrationViewed()
            // Rebinds the texts because the user may have logged in while the item was off-screen.
            // The call does nothing if the helper is not attached.
            registrationViewController.updateView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_element_registration
    }

    override fun attach(view: View) {
        super.attach(view)
        registrationViewController.attach(view)
        elementItemDecorator.decorate(view)
        // The tutorial is visible only while tap-instead-swipe is disabled. For example, if
        // isTapInsteadSwipeEnabled is true, the value passed is false and the tutorial is hidden.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<TextViewCompat>(R.id.tutorialView))
    }

    override fun detach() {
        // Detaching runs in the reverse order of attach: the helper is released first, then the
        // base controller.
        registrationViewController.detach()
        super.detach()
    }
}

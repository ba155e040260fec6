/*
 * Makes the generic explain element into an email verification prompt. The base controller gets
 * the title, description and action strings and a null fourth argument. Only the action click is
 * overridden: it marks the request in the shared verification state repository and then opens the
 * email verification screen.
 */
package mobi.garlavel.gallery_new.items.elements.verification.email

import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.gallery_new.items.elements.verification.email.model.NewEmailVerificationStateRepository
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery_new.items.elements.explain.NewElementExplainViewController

/**
 * Asks the user to verify the email address. Its button opens the email verification.
 */
class NewElementsEmailVerificationViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    private val stateRepository: NewEmailVerificationStateRepository,
    private val activityResultManager: ActivityResultManager,
    private val innerEventsTracker: InnerEventsTracker,
    elementItemDecorator: ElementItemDecorator,
    galleryFragment: NewGalleryFragment,
    private val authSessionManager: AuthSessionManager,
    private val sideTapController: SideTapController
) : NewElementExplainViewController(
    galleryViewItemEventListener, galleryFragment, activity, elementItemDecorator, null,
    R.string.element_email_verification_title,
    R.string.element_email_verification_description,
    R.string.element_email_verification_action
) {

    override fun onActionClick() {
        // This is set before navigating, so the repository still records the request if starting
        // the activity throws.
        stateRepository.isVerificationRequested = true
        // Every click starts a new verification activity with the same fixed trigger value.
        activity.startActivity(Navigator.navigateToEmailVerification(activity, VERIFY_TRIGGER))
    }

    private companion object {
        /**
         * A constant trigger passed to the verification navigation on each click from this
         * element.
         */
        const val VERIFY_TRIGGER = "ie"
    }
}

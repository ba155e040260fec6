/*
 * Gives a gallery element its three email verification string resources by passing them to
 * ElementExplainViewController, and overrides only the action click, which starts the Activity
 * Intent built by Navigator.navigateToEmailVerification.
 */
package mobi.garlavel.gallery.items.elements.verification.email

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.items.elements.explain.ElementExplainViewController

/**
 * Asks the user to verify the email address. Its button opens the email verification.
 */
class ElementsEmailVerificationViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    elementItemDecorator: ElementItemDecorator,
    tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : ElementExplainViewController(
    galleryViewItemEventListener, galleryFragment, activity, elementItemDecorator, tapInsteadSwipeCriterion,
    R.string.element_email_verification_title,
    R.string.element_email_verification_description,
    R.string.element_email_verification_action
) {

    override fun onActionClick() {
        // The activity used here is the base class member, since the constructor parameter of that
        // name is not kept as a property. Each click starts the email verification Intent with the
        // same VERIFY_TRIGGER value.
        activity.startActivity(Navigator.navigateToEmailVerification(activity, VERIFY_TRIGGER))
    }

    private companion object {
        const val VERIFY_TRIGGER = "ie"
    }
}

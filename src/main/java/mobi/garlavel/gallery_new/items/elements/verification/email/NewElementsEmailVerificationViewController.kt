package mobi.garlavel.gallery_new.items.elements.verification.email

import mobi.garlavel.gallery.sideTapController.SideTapController
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.gallery_new.items.elements.verification.email.model.NewEmailVerificationStateRepository
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.app.Navigator

/**
 * Asks the user to verify the email address. Its button opens the email verification.
 */
class NewElementsEmailVerificationViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    private val stateRepository: NewEmailVerificationStateRepository,
    private val activityResultManager: ActivityResultManager,
    private val innerEventsTracker: InnerEventsTracker,
    private val elementItemDecorator: ElementItemDecorator,
    galleryFragment: NewGalleryFragment,
    private val authSessionManager: AuthSessionManager,
    private val sideTapController: SideTapController
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    private var actionView: View? = null

    override fun getLayoutId(): Int = R.layout.view_element_explain

    override fun attach(view: View) {
        super.attach(view)
        view.findViewById<android.widget.TextView>(R.id.elementExplainTitle)?.setText(R.string.element_email_verification_title)
        view.findViewById<android.widget.TextView>(R.id.elementExplainDescription)?.setText(R.string.element_email_verification_description)
        actionView = view.findViewById<android.widget.TextView>(R.id.elementExplainAction)?.apply {
            setText(R.string.element_email_verification_action)
            setOnClickListener { onActionClick() }
        }
        elementItemDecorator.decorate(view)
    }

    override fun detach() {
        actionView?.setOnClickListener(null)
        actionView = null
        super.detach()
    }

    private fun onActionClick() {
        stateRepository.isVerificationRequested = true
        activity.startActivity(Navigator.navigateToEmailVerification(activity, VERIFY_TRIGGER))
    }

    private companion object {
        const val VERIFY_TRIGGER = "ie"
    }
}

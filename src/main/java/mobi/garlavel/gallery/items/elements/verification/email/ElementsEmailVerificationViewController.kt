package mobi.garlavel.gallery.items.elements.verification.email

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener
import mobi.garlavel.gallery.items.controllers.GalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion
import mobi.garlavel.app.Navigator

/**
 * Asks the user to verify the email address. Its button opens the email verification.
 */
class ElementsEmailVerificationViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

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
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.swipeNext))
    }

    override fun detach() {
        actionView?.setOnClickListener(null)
        actionView = null
        super.detach()
    }

    private fun onActionClick() {
        activity.startActivity(Navigator.navigateToEmailVerification(activity, VERIFY_TRIGGER))
    }

    private companion object {
        const val VERIFY_TRIGGER = "ie"
    }
}

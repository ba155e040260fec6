/*
 * Shows the reason and duration chosen earlier and, on the ban tap, turns them into a request to
 * BanUserViewController, which reports back through the BanUserView methods. The controller holds
 * this screen only between onResume and onPause. On success, a message appears on the steps'
 * container and the whole form is popped off the back stack.
 */
package mobi.garlavel.bans.moderator

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.bans.BanReason
import mobi.garlavel.bans.BanUserAdapter
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Last step of the ban form: the choices made, and the button that bans the user.
 */
class BanUserFragment : BanFragment(), BanUserView {

    @Inject
    lateinit var viewController: BanUserViewController

    @Inject
    lateinit var authSessionManager: AuthSessionManager

    /**
     * Parsed from the arguments on every read. A missing entry fails on !!, and an unknown name
     * makes valueOf throw.
     */
    private val reason: BanReason
        get() = BanReason.valueOf(requireArguments().getString(ARG_REASON)!!)

    private val duration: BanDurationType
        get() = BanDurationType.valueOf(requireArguments().getString(ARG_DURATION)!!)

    override val titleResId: Int
        get() = R.string.ban_moderator_title

    override val captionResId: Int
        get() = R.string.ban_moderator_confirm_caption

    /**
     * Two rows, the reason and then the duration, each under its header.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = BanUserAdapter(
        arrayListOf(
            BanUserAdapterItem(getString(R.string.ban_moderator_reason_header), reason),
            BanUserAdapterItem(getString(R.string.ban_moderator_duration_header), duration)
        ),
        context
    )

    override fun onResume() {
        super.onResume()
        // Attached after super and detached before super in onPause, so the controller holds this
        // view only while it is resumed.
        viewController.attach(this)
    }

    override fun onPause() {
        viewController.detach()
        super.onPause()
    }

    /**
     * Bound to the toolbar's action view. Only a moderator's session sends the strike.
     */
    fun onBanClick() {
        // Without a logged-in session the tap does nothing.
        if (!authSessionManager.isUserLoggedIn()) return
        val args = requireArguments()
        // The when has no else, so it must cover every BanDurationType; adding a value needs its
        // own range here.
        val (minDuration, maxDuration) = when (duration) {
            BanDurationType.SHORT_TERM -> SHORT_TERM_MIN_SEC to SHORT_TERM_MAX_SEC
            BanDurationType.LONG_TERM -> LONG_TERM_MIN_SEC to LONG_TERM_MAX_SEC
        }
        // The user id is required, while the content and comment may be absent and are then passed
        // as null.
        viewController.banUser(
            args.getString(ARG_USER_ID)!!,
            args.getParcelable<GarlaVel>(ARG_CONTENT),
            args.getParcelable<Comment>(ARG_COMMENT),
            reason.getJsonKeyValue(),
            minDuration,
            maxDuration
        )
    }

    override fun showProgress() {
        progressView?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView?.visibility = View.GONE
    }

    override fun onUserBanSuccess() {
        // On the steps' container (MenuActivity has no coordinator for an activity's snack), which stays when the steps close.
        snackHelper.showNotification(requireView().parent as View, R.string.ban_moderator_success)
        // Pops down to and including the entry named after BanReasonFragment, closing every step
        // of the form; if no entry has that name, nothing is popped.
        parentFragmentManager.popBackStack(BanReasonFragment::class.java.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showError(message: String) {
        snackHelper.showNotification(view, message)
    }

    companion object {
        /**
         * Bounds sent with the ban, in seconds: short term is 86400 to 604800 (1 to 7 days), and
         * long term is 2592000 to 31536000 (30 to 365 days).
         */
        private val SHORT_TERM_MIN_SEC = TimeUnit.DAYS.toSeconds(1)
        private val SHORT_TERM_MAX_SEC = TimeUnit.DAYS.toSeconds(7)
        private val LONG_TERM_MIN_SEC = TimeUnit.DAYS.toSeconds(30)
        private val LONG_TERM_MAX_SEC = TimeUnit.DAYS.toSeconds(365)
    }
}

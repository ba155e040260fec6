package mobi.garlavel.social.auth.login.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import mobi.garlavel.R

/**
 * Tells that no account uses the chosen sign-in and offers to sign up. The answer goes to the
 * parent fragment, or else the activity, when it is a [Listener].
 */
class NotRegisteredDialog : DialogFragment() {

    interface Listener {
        fun onSignUpChosen()

        fun onSignUpDeclined()
    }

    private val listener: Listener?
        get() = (parentFragment as? Listener) ?: (activity as? Listener)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.auth_not_registered_title)
            .setMessage(R.string.auth_not_registered_message)
            .setPositiveButton(R.string.auth_sign_up) { _, _ -> listener?.onSignUpChosen() }
            .setNegativeButton(R.string.auth_cancel) { _, _ -> listener?.onSignUpDeclined() }
            .create()
    }

    companion object {
        const val TAG = "mobi.garlavel.social.auth.login.dialog.NotRegisteredDialog"
    }
}

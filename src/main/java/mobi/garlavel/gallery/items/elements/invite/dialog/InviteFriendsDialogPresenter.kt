/*
 * Binds the invite dialog's views to Rx streams when attached. Sending is enabled only while both
 * fields are non-blank, and the keyboard opens once either field gains focus. While the keyboard
 * is visible the dialog moves to the bottom, and tapping the container dismisses it. A send tap
 * dismisses the dialog and hands the typed name, the message and the contacts from the arguments
 * to the view model. Prefilling and focus come last, after every subscription has been handed to
 * addTo.
 */
package mobi.garlavel.gallery.items.elements.invite.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.gallery.items.elements.invite.InviteFriendsViewModel
import mobi.garlavel.gallery.items.elements.invite.data.InviteData
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.observeKeyboard
import mobi.garlavel.view.EditTextEx

class InviteFriendsDialogPresenter @Inject constructor(
    private val viewModel: InviteFriendsViewModel,
    private val authSessionManager: AuthSessionManager,
    private val keyboardController: KeyboardController,
    fragment: Fragment
) : SimpleViewPresenter() {

    /**
     * Throws ClassCastException at construction if the injected fragment is not a DialogFragment.
     */
    private val dialogFragment: DialogFragment = fragment as DialogFragment

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val etNameField = view.findViewById<EditTextEx>(R.id.etNameField)!!
        val etMessageField = view.findViewById<EditTextEx>(R.id.etMessageField)!!
        val tvSendButton = view.findViewById<TextView>(R.id.tvSendButton)!!
        val flDialogContainer = view.findViewById<FrameLayout>(R.id.flDialogContainer)!!
        val llInviteDialogLayout = view.findViewById<LinearLayout>(R.id.llInviteDialogLayout)!!
        // textChanges emits the current text on subscribe, so the button state is set at once. For
        // example, an empty name with the default message gives disabled.
        Observable.combineLatest(etNameField.textChanges(),
            etMessageField.textChanges(),
            BiFunction<CharSequence, CharSequence, Boolean> { name, message ->
                name.isNotBlank() && message.isNotBlank()
            })
            .subscribe {
                tvSendButton.isEnabled = it
            }
            .addTo()
        // Moving focus from name to message yields true twice, and distinctUntilChanged drops the
        // repeat. debounce emits off the main thread, hence the observeOn before touching the
        // keyboard.
        Observable.combineLatest(etNameField.focusChanges(),
            etMessageField.focusChanges(),
            BiFunction<Boolean, Boolean, Boolean> { nameFocused, messageFocused ->
                nameFocused || messageFocused
            })
            .distinctUntilChanged()
            .filter { it }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!keyboardController.isKeyboardOpened) keyboardController.showKeyboard(view)
            }
            .addTo()
        // Taps within 500 ms of the first are ignored.
        flDialogContainer.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { dialogFragment.dismissAllowingStateLoss() }
            .addTo()
        keyboardController.observeKeyboard().subscribe {
            val params = llInviteDialogLayout.layoutParams as FrameLayout.LayoutParams
            // CENTER or BOTTOM makes the layout bottom-aligned and horizontally centred, because
            // BOTTOM's bits include the vertical-centre bit.
            params.gravity = if (it) Gravity.CENTER or Gravity.BOTTOM else Gravity.CENTER
            llInviteDialogLayout.layoutParams = params
        }.addTo()
        // The caller must put a list under PHONES_KEY; a missing entry throws here.
        val contacts = args.getParcelableArrayList<Parcelable>(PHONES_KEY)!!
        tvSendButton.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                dialogFragment.dismissAllowingStateLoss()
                // Both fields are read at tap time, after the dismiss call.
                viewModel.sentInvite(InviteData(etNameField.text.toString(), etMessageField.text.toString(), contacts))
            }.addTo()
        if (authSessionManager.isUserLoggedIn()) {
            authSessionManager.getAuthSession().nick?.apply {
                etNameField.setText(this)
            }
        }
        etMessageField.setText(R.string.invite_friends_dialog_message_default)
        // A prefilled nick sends focus to the message field instead.
        if (etNameField.text.isNullOrEmpty()) {
            etNameField.requestFocus()
        } else {
            etMessageField.requestFocus()
        }
    }

    companion object {
        const val PHONES_KEY = "mobi.garlavel.gallery.items.elements.invite.dialog." +
                "InviteFriendsDialogPresenter.PHONES_KEY"
    }
}

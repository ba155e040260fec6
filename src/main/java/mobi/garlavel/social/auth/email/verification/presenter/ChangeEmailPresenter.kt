/*
 * Drives the change-email screen: it checks the typed address as the user edits, switches the
 * confirm button and the field's message between hint and error, and on confirm sends the address
 * to the view model. ChangeEmailObserver turns the view model's Resource updates into a progress
 * dialog, a session email update, a profile refresh flag and leaving the screen, or an error
 * snackbar. attach must run before any listener fires, since everything reads the lateinit
 * viewHolder. detach undoes each registration that attach made, including the lifecycle-free
 * observer.
 */
package mobi.garlavel.social.auth.email.verification.presenter

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.HttpResponseCode
import co.`milavia`.bricks.utils.TextInputUtils
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.ui.common.ProgressDialogController
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.email.verification.viewmodel.ChangeEmailViewModel
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.viewholder.safeUnbind
import mobi.garlavel.view.MultifunctionalEditText
import retrofit2.HttpException

class ChangeEmailPresenter @Inject constructor(
    private val rootNavigationController: RootNavigationController,
    private val viewModel: ChangeEmailViewModel,
    private val authSessionManager: AuthSessionManager,
    private val keyboardController: KeyboardController,
    profileUpdateHelper: ProfileUpdateHelper,
    activity: Activity,
    progressDialogController: ProgressDialogController,
    requestErrorConsumer: RequestErrorConsumer
) : Presenter {
    /**
     * Assigned only in attach; updateState and both listeners dereference it, so a callback
     * arriving before attach would throw.
     */
    private lateinit var viewHolder: BaseControllerViewHolder

    /**
     * Built with the presenter, so its init installs the error handlers on requestErrorConsumer
     * before attach runs.
     */
    private val observer = ChangeEmailObserver(
        activity,
        authSessionManager,
        rootNavigationController,
        progressDialogController,
        profileUpdateHelper,
        requestErrorConsumer
    )

    private val inputListener = object : MultifunctionalEditText.OnInputListener {
        override fun onInputEnd(editable: Editable?) {
            super.onInputEnd(editable)
            // Passing false lets updateState recompute the confirm button and show the format
            // error for a finished, invalid address.
            val type = AuthHelper.checkMail(editable.toString())
            updateState(type, false)
        }

        override fun onInputInProgress(editable: Editable?) {
            super.onInputInProgress(editable)
            // The button stays off while typing; updateState is given the previous errorType with
            // true, so the button is left alone and the message falls back to the hint.
            viewHolder.containerView!!.findViewById<TextView>(R.id.emailConfirmButton)!!.isEnabled = false
            updateState(errorType, true)
        }
    }

    private val focusChangeListener = View.OnFocusChangeListener { _, _ ->
        val type = AuthHelper.checkMail(viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.text.toString())
        // The input counts as still in progress unless the field reports it ended, so a focus
        // change only re-enables the button once input is finished.
        updateState(type, !viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.isInputEnded)
    }

    /**
     * Starts as NULL, which updateState treats like a valid or empty address and shows the hint.
     */
    private var errorType = AuthHelper.AuthErrorType.NULL

    /**
     * The button is enabled only for NONE and only when input has ended. For example, "a@b" judged
     * INVALID at input end disables the button and shows the format error, while the same value
     * during typing shows the hint and leaves the button as it was.
     */
    private fun updateState(type: AuthHelper.AuthErrorType, inputInProgress: Boolean) {
        errorType = type
        if (!inputInProgress) {
            viewHolder.containerView!!.findViewById<TextView>(R.id.emailConfirmButton)!!.isEnabled = errorType == AuthHelper.AuthErrorType.NONE
        }
        val state: MultifunctionalEditText.State
        // Every type other than NONE, NULL and EMPTY gets the same handling as INVALID: hint while
        // typing, format error once input has ended.
        when (type) {
            AuthHelper.AuthErrorType.NONE,
            AuthHelper.AuthErrorType.NULL,
            AuthHelper.AuthErrorType.EMPTY -> {
                state = MultifunctionalEditText.State.MESSAGE
                viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setMessageText(R.string.profile_verification_change_email_hint)
            }
            AuthHelper.AuthErrorType.INVALID -> if (inputInProgress) {
                state = MultifunctionalEditText.State.MESSAGE
                viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setMessageText(R.string.profile_verification_change_email_hint)
            } else {
                state = MultifunctionalEditText.State.ERROR
                viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setMessageText(R.string.sign_up_email_format_error)
            }
            else -> if (inputInProgress) {
                state = MultifunctionalEditText.State.MESSAGE
                viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setMessageText(R.string.profile_verification_change_email_hint)
            } else {
                state = MultifunctionalEditText.State.ERROR
                viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setMessageText(R.string.sign_up_email_format_error)
            }
        }
        // The state is applied after the message text has been set in whichever branch ran.
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setState(state)
    }

    override fun attach(rootView: View, args: Bundle) {
        viewHolder = BaseControllerViewHolder(rootView)
        // A one-entry array holding TextInputUtils.NoWhitespacesInputFilter is passed to
        // setFilters.
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setFilters(arrayOf(TextInputUtils.NoWhitespacesInputFilter()))
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.setMessageText(R.string.profile_verification_change_email_hint)
        // Leaves the screen without sending anything.
        viewHolder.containerView!!.findViewById<TextView>(R.id.goBackButton)!!.setOnClickListener { rootNavigationController.exit() }
        viewHolder.containerView!!.findViewById<TextView>(R.id.emailConfirmButton)!!.setOnClickListener {
            val mail = viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.text.toString()
            // The click re-validates with GarlaVelUtils.isValidEmail, separately from the AuthHelper
            // check that drives the button.
            if (!GarlaVelUtils.isValidEmail(mail)) {
                NoteController.snacks().showNotification(
                    rootView,
                    R.string.profile_settings_set_email_wrong_format_error
                )
                return@setOnClickListener
            }
            // The plain == check is case-sensitive, so an address differing from the session email
            // only in letter case is still sent.
            if (mail == authSessionManager.authSession.email) {
                NoteController.snacks().showNotification(
                    rootView,
                    R.string.profile_settings_set_email_same_error_android
                )
                return@setOnClickListener
            }
            // Returns nothing here; the outcome reaches ChangeEmailObserver through
            // viewModel.data.
            viewModel.changeEmail(mail)
        }
        // observeForever is not bound to a lifecycle, which is why detach must remove this
        // observer.
        viewModel.data.observeForever(observer)
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.addOnInputListener(inputListener)
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.addOnFocusChangeListener(focusChangeListener)
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.requestFocus()
        // Focus is requested first so the keyboard opens on the email field.
        keyboardController.showKeyboard(viewHolder.containerView?.findViewById(R.id.confirmEmail))
    }

    override fun detach() {
        // Removed first, so later results no longer show dialogs or navigate after the screen is
        // detached.
        viewModel.data.removeObserver(observer)
        keyboardController.hideKeyboard(viewHolder.containerView?.findViewById(R.id.confirmEmail))
        viewHolder.containerView!!.findViewById<TextView>(R.id.emailConfirmButton)!!.setOnClickListener(null)
        viewHolder.containerView!!.findViewById<TextView>(R.id.goBackButton)!!.setOnClickListener(null)
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.removeOnInputListener(inputListener)
        viewHolder.containerView!!.findViewById<MultifunctionalEditText>(R.id.confirmEmail)!!.removeOnFocusChangeListener(focusChangeListener)
        // Called last, after every lookup through viewHolder.containerView is done.
        viewHolder.safeUnbind()
    }

    /**
     * Maps each Resource state to UI work: loading shows the progress dialog, while success, error
     * and cancel each hide it before doing their own work.
     */
    private class ChangeEmailObserver(
        private val activity: Activity,
        private val authSessionManager: AuthSessionManager,
        private val rootNavigationController: RootNavigationController,
        private val progressDialogController: ProgressDialogController,
        private val profileUpdateHelper: ProfileUpdateHelper,
        private val requestErrorConsumer: RequestErrorConsumer
    ) : Observer<Resource<String>> {
        /**
         * The activity's content root, looked up on first use, anchors every snackbar this
         * observer shows.
         */
        private val contentView: View by lazy { activity.findViewById<View>(android.R.id.content)!! }

        /**
         * These handlers are set on the shared requestErrorConsumer before any result arrives, so
         * they are in place when the error branch calls accept.
         */
        init {
            requestErrorConsumer.setNetErrorConsumer { showMessage(R.string.error_connection_general) }
            requestErrorConsumer.setRestErrorConsumer { showMessage(R.string.error_api_wrong_code) }
            requestErrorConsumer.setGeneralErrorConsumer { showMessage(R.string.error_webapps_general) }
        }

        private fun showMessage(@StringRes messageId: Int) {
            NoteController.snacks().showNotification(contentView, messageId)
        }

        override fun onChanged(stringResource: Resource<String>?) {
            if (Resource.isSuccess(stringResource)) {
                progressDialogController.hideDialog()
                // The session email becomes the address returned in the success resource, which
                // may be null, not the text typed in the field.
                authSessionManager.authSession.email = stringResource?.data
                profileUpdateHelper.setNeedToRefreshProfileGrid(true)
                // The profile refresh flag is set before exit, so the flag is set by the time this
                // screen is left.
                rootNavigationController.exit()
            } else if (Resource.isLoading(stringResource)) {
                progressDialogController.showDialog()
            } else if (Resource.isError(stringResource)) {
                progressDialogController.hideDialog()
                val error = stringResource?.error
                // FORBIDDEN means the address is already used by another account
                if (error is HttpException && HttpResponseCode.findByCode(error.code()) == HttpResponseCode.FORBIDDEN) {
                    NoteController.snacks().showNotification(
                        contentView,
                        R.string.profile_settings_set_email_already_use_error_android,
                        NoteController.NtType.DATA_ERROR
                    )
                } else {
                    // Every other error, HTTP or not, is passed to requestErrorConsumer.accept,
                    // which holds the network, REST and general handlers set in init.
                    requestErrorConsumer.accept(error)
                }
            } else if (Resource.isCancelled(stringResource)) {
                // Cancelling only closes the dialog; the screen stays open so the user can try
                // again.
                progressDialogController.hideDialog()
            }
        }
    }
}

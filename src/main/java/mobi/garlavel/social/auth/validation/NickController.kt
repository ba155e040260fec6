/*
 * Controller for the nickname field that limits input with the username filter plus a 25 character
 * length cap. It maps each reported error type to a message and a visual state. Unlike the mail
 * field, a validation failure still shows its message when silent, in the MESSAGE state. When not
 * silent it becomes a pending error. The unfocusErrorEnable flag swaps both ERROR and
 * PENDING_ERROR for UNFOCUS_ERROR.
 */
package mobi.garlavel.social.auth.validation

import android.text.InputFilter
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.auth.util.AuthHelper.AuthErrorType.*
import co.`milavia`.bricks.utils.TextInputUtils
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText
import mobi.garlavel.view.MultifunctionalEditText.State

class NickController constructor(
    private val authReasonProvider: AuthReasonProvider,
    multifunctionalEditText: MultifunctionalEditText,
    authType: AuthType,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker,
    private val unfocusErrorEnable: Boolean = false
) : AuthViewController(multifunctionalEditText, authType, listener, fieldFiledChecker, innerEventsTracker) {
    init {
        view.setFilters(arrayOf<InputFilter>(TextInputUtils.UsernameFilter(), InputFilter.LengthFilter(MAX_NICK_LENGTH)))
    }

    override val authReason: String
        get() = authReasonProvider.authReason
    override val authTypeName: String = "nickname"

    override fun trackErrorViewed(value: AuthErrorType, silent: Boolean) {
        super.trackErrorViewed(value, silent)
        if (value === REMOTE_CHECK) {
            view.setState(State.LOADING)
            return
        }
        val state: State = when (value) {
            // Empty input shows the hint message only while the field has focus; an unfocused
            // empty field stays DEFAULT.
            NULL, EMPTY -> if (view.hasFocus()) {
                view.setMessageText(R.string.sign_up_invalid_nickname_error)
                State.MESSAGE
            } else {
                State.DEFAULT
            }
            NO_LETTERS, NO_DIGITS, TOO_SHORT, CONFIRM, INVALID -> {
                view.setMessageText(R.string.sign_up_invalid_nickname_error)
                // For example, TOO_SHORT while typing gives MESSAGE. After input ends it gives
                // PENDING_ERROR, or UNFOCUS_ERROR when the flag is set.
                if (silent) State.MESSAGE else pendingErrorState
            }
            NONE -> if (silent) State.DEFAULT else State.SUCCESS
            BUSY -> {
                if (silent) {
                    State.DEFAULT
                } else {
                    // A taken nickname gets its own message and the immediate error state rather
                    // than the pending one.
                    view.setMessageText(R.string.profile_edit_nickname_not_available_alert)
                    errorState
                }
            }
            NOT_CHECKED -> State.LOADING
            else -> {
                view.setMessageText(R.string.sign_up_invalid_nickname_error)
                if (silent) State.MESSAGE else pendingErrorState
            }
        }
        view.setState(state)
    }

    private val errorState: State get() = if (unfocusErrorEnable) State.UNFOCUS_ERROR else State.ERROR
    private val pendingErrorState: State get() = if (unfocusErrorEnable) State.UNFOCUS_ERROR else State.PENDING_ERROR

    companion object {
        private const val MAX_NICK_LENGTH = 25
    }
}

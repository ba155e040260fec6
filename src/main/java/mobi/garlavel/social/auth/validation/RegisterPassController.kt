/*
 * Controls the registration password field. After the base class tracks an error, it turns each
 * AuthHelper error type into a message text and a MultifunctionalEditText state. The
 * unfocusErrorEnable flag, fixed at construction, picks which error state an unfocused field gets.
 */
package mobi.garlavel.social.auth.validation

import co.`milavia`.auth.util.AuthHelper

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText

class RegisterPassController(
    private val authReasonProvider: AuthReasonProvider,
    multifunctionalEditText: MultifunctionalEditText,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker,
    private val unfocusErrorEnable: Boolean = false
) : PassController(multifunctionalEditText, AuthType.REGISTRATION, listener, fieldFiledChecker, innerEventsTracker) {

    /**
     * This is the unfocused error state: UNFOCUS_ERROR when unfocusErrorEnable is true, otherwise
     * PENDING_ERROR.
     */
    private val defaultErrorState
        get() = if (unfocusErrorEnable) {
            MultifunctionalEditText.State.UNFOCUS_ERROR
        } else {
            MultifunctionalEditText.State.PENDING_ERROR
        }

    /**
     * A focused field gets MESSAGE and an unfocused one gets defaultErrorState. For example, with
     * the default flag false, an unfocused field gets PENDING_ERROR.
     */
    private fun getErrorState(isFocused: Boolean): MultifunctionalEditText.State {
        return if (isFocused) {
            MultifunctionalEditText.State.MESSAGE
        } else {
            defaultErrorState
        }
    }

    override val authReason: String
        get() = authReasonProvider.authReason

    override fun trackErrorViewed(errorType: AuthHelper.AuthErrorType, isFocused: Boolean) {
        super.trackErrorViewed(errorType, isFocused)
        val state: MultifunctionalEditText.State
        // State is assigned once per branch and applied after the when. NONE sets DEFAULT without
        // calling setMessageText.
        when (errorType) {
            AuthHelper.AuthErrorType.NONE -> {
                state = MultifunctionalEditText.State.DEFAULT
            }
            AuthHelper.AuthErrorType.NO_DIGITS -> {
                state = getErrorState(isFocused)
                editText.setMessageText(R.string.sign_up_invalid_password_digit_error)
            }
            AuthHelper.AuthErrorType.NO_LETTERS -> {
                state = getErrorState(isFocused)
                editText.setMessageText(R.string.sign_up_invalid_password_letter_error)
            }
            // NULL and EMPTY read focus from editText.hasFocus() instead of the isFocused
            // argument. With focus the length message is shown; without focus an empty field
            // returns to DEFAULT rather than showing an error.
            AuthHelper.AuthErrorType.NULL, AuthHelper.AuthErrorType.EMPTY -> {
                if (editText.hasFocus()) {
                    state = MultifunctionalEditText.State.MESSAGE
                    editText.setMessageText(R.string.sign_up_invalid_password_length_error)
                } else {
                    state = MultifunctionalEditText.State.DEFAULT
                }
            }
            else -> {
                state = getErrorState(isFocused)
                editText.setMessageText(R.string.sign_up_invalid_password_length_error)
            }
        }
        editText.state = state
    }

}

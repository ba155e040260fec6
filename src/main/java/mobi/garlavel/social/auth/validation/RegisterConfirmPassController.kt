/*
 * Controls the confirm-password field of registration. It reports the key "confirm_password" and
 * the reason from AuthReasonProvider. After the base class tracks an error, it picks the field's
 * visual state.
 */
package mobi.garlavel.social.auth.validation

import co.`milavia`.auth.util.AuthHelper

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText

internal class RegisterConfirmPassController(
    private val authReasonProvider: AuthReasonProvider,
    confirmPassEditText: MultifunctionalEditText,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker
) : PassController(confirmPassEditText, AuthType.REGISTRATION, listener, fieldFiledChecker, innerEventsTracker) {

    private val confirmKey = "confirm_password"

    override val authTypeName: String
        get() = confirmKey

    override val authReason: String
        get() = authReasonProvider.authReason

    override fun trackErrorViewed(errorType: AuthHelper.AuthErrorType, isFocused: Boolean) {
        super.trackErrorViewed(errorType, isFocused)
        // Only CONFIRM sets the message text. That state stays DEFAULT while the field has focus
        // and becomes ERROR only when it is unfocused. Every other error type resets the field to
        // DEFAULT.
        val state = when (errorType) {
            AuthHelper.AuthErrorType.CONFIRM -> {
                editText.setMessageText(R.string.sign_up_invalid_confirm_password_error)
                if (isFocused) {
                    MultifunctionalEditText.State.DEFAULT
                } else {
                    MultifunctionalEditText.State.ERROR
                }
            }
            else -> MultifunctionalEditText.State.DEFAULT
        }

        // DEFAULT is applied at once, while ERROR goes through setDelayState with a delay of 1500.
        if (state == MultifunctionalEditText.State.DEFAULT) {
            editText.state = state
        } else {
            editText.setDelayState(state, 1500)
        }
    }

    companion object

}

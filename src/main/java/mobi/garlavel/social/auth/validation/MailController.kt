/*
 * Controller for the e-mail field that maps each reported error type to a visual state of the edit
 * text. Whitespace is filtered out of input at construction. After the base class records
 * analytics, trackErrorViewed picks a state and message. Silent reports, made before input has
 * ended, fall back to DEFAULT instead of showing errors.
 */
package mobi.garlavel.social.auth.validation

import android.text.InputFilter
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.auth.util.AuthHelper.AuthErrorType.*
import co.`milavia`.bricks.utils.TextInputUtils
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.view.MultifunctionalEditText
import mobi.garlavel.view.MultifunctionalEditText.State

class MailController(
    private val authReasonProvider: AuthReasonProvider,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    multifunctionalEditText: MultifunctionalEditText,
    authType: AuthType,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker
) : AuthViewController(multifunctionalEditText, authType, listener, fieldFiledChecker, innerEventsTracker) {
    override val authReason: String
        get() = authReasonProvider.authReason
    override val authTypeName: String = "mail"

    init {
        view.setFilters(arrayOf<InputFilter>(TextInputUtils.NoWhitespacesInputFilter()))
    }

    override fun trackErrorViewed(value: AuthErrorType, silent: Boolean) {
        super.trackErrorViewed(value, silent)
        // REMOTE_CHECK shows loading and returns before the when, so it never reaches the else
        // branch's error message.
        if (value === REMOTE_CHECK) {
            view.setState(State.LOADING)
            return
        }
        val state: State = when (value) {
            // Null or empty input shows no error at all, whether silent or not.
            NULL, EMPTY -> State.DEFAULT
            NOT_CHECKED -> State.LOADING
            NO_LETTERS, NO_DIGITS, TOO_SHORT, CONFIRM, INVALID -> {
                if (silent) {
                    State.DEFAULT
                } else {
                    view.setMessageText(R.string.sign_up_email_format_error)
                    State.ERROR
                }
            }
            // A valid address shows SUCCESS only when the report is not silent and the
            // disableEmailVerification feature is off; otherwise the field stays DEFAULT.
            NONE -> {
                if (silent || appFeaturesHelper.disableEmailVerification.isEnabled) {
                    State.DEFAULT
                } else {
                    State.SUCCESS
                }
            }
            BUSY -> {
                if (silent) {
                    State.DEFAULT
                } else {
                    view.setMessageText(R.string.sign_up_email_exists_error)
                    State.ERROR
                }
            }
            else -> {
                if (silent) {
                    State.DEFAULT
                } else {
                    view.setMessageText(R.string.sign_up_email_format_error)
                    State.ERROR
                }
            }
        }
        view.setState(state)
    }
}

/*
 * Base for auth form field controllers that turn a MultifunctionalEditText's focus and input
 * events into validation and analytics. The constructor attaches a focus listener and an input
 * listener. Input in progress reports NOT_CHECKED, and input end passes the field to the field
 * checker. A focus change notifies the listener and reports NONE while input is unfinished. Every
 * report goes through showError into trackErrorViewed, which subclasses override to set the field
 * state. silent is true whenever input has not ended. destroy detaches both listeners.
 */
package mobi.garlavel.social.auth.validation

import android.text.Editable
import android.view.View
import androidx.annotation.CallSuper
import co.`milavia`.auth.util.AuthHelper.AuthErrorType
import co.`milavia`.auth.util.AuthHelper.AuthErrorType.*
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.view.MultifunctionalEditText

abstract class AuthViewController(
    protected val view: MultifunctionalEditText,
    protected val authType: AuthType,
    protected val listener: AuthViewListener,
    protected val fieldChecker: AuthViewFiledChecker,
    protected val innerEventsTracker: InnerEventsTracker
)  {
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        listener.onFocusedViewChanged(view)
        if (!view.isInputEnded) {
            reportError(NONE)
        }
    }

    private val focusListener = View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }

    private val inputListener = object : MultifunctionalEditText.OnInputListener {
        // Holds the text from the last input end, so the registration start event fires only on an
        // empty to non-empty change: "" then "a" tracks, "a" then "ab" does not.
        private var previousText = ""

        override fun onInputEnd(text: Editable) {
            if (previousText.isEmpty() && text.isNotEmpty() && authType === AuthType.REGISTRATION) {
                innerEventsTracker.trackRegistrationTypeInStarted(authTypeName, authReason)
            }
            previousText = text.toString()
            fieldChecker.checkView(view)
        }

        override fun onInputInProgress(text: Editable) {
            reportError(NOT_CHECKED)
        }
    }

    protected val editText: MultifunctionalEditText
        get() = view

    protected abstract val authReason: String
    protected abstract val authTypeName: String

    init {
        view.addOnFocusChangeListener(focusListener)
        view.addOnInputListener(inputListener)
    }

    fun destroy() {
        view.removeOnFocusChangeListener(focusListener)
        view.removeOnInputListener(inputListener)
    }

    protected fun reportError(value: AuthErrorType) {
        showError(value)
    }

    @CallSuper
    protected open fun trackErrorViewed(value: AuthErrorType, silent: Boolean) {
        if (silent) {
            return
        }
        // Types with no analytics name here, such as NONE or NOT_CHECKED, fall to else and return
        // without tracking.
        val errorType: String = when (value) {
            TOO_SHORT -> "too_short"
            BUSY -> "already_used"
            CONFIRM -> "confirmation_error"
            NO_LETTERS -> "no_letters"
            NO_DIGITS -> "no_digits"
            INVALID -> "invalid"
            else -> return
        }
        innerEventsTracker.trackRegistrationErrorViewed(authTypeName, errorType, authReason)
    }

    fun showError(errorType: AuthErrorType) {
        trackErrorViewed(errorType, !view.isInputEnded)
    }

    interface AuthViewListener {
        fun onFocusedViewChanged(view: MultifunctionalEditText)
    }

    interface AuthViewFiledChecker {
        fun checkView(view: MultifunctionalEditText)
    }
}

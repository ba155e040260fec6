/*
 * Base controller for password fields in the auth flow. On construction it limits input to text
 * without whitespace and resets the field's typeface to the default. It reports the field key
 * "password" as authTypeName, which subclasses may override.
 */
package mobi.garlavel.social.auth.validation

import android.graphics.Typeface
import android.text.InputFilter

import co.`milavia`.bricks.utils.TextInputUtils

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.view.MultifunctionalEditText

abstract class PassController(
    multifunctionalEditText: MultifunctionalEditText,
    authType: AuthType,
    listener: AuthViewController.AuthViewListener,
    fieldFiledChecker: AuthViewController.AuthViewFiledChecker,
    innerEventsTracker: InnerEventsTracker
) : AuthViewController(multifunctionalEditText, authType, listener, fieldFiledChecker, innerEventsTracker) {

    private val fieldKey = "password"

    init {
        // Assigning a new array replaces any filters already set on the view, so only the
        // no-whitespace filter applies.
        this.editText.filters = arrayOf<InputFilter>(TextInputUtils.NoWhitespacesInputFilter())
        this.editText.typeface = Typeface.DEFAULT
    }

    override val authTypeName: String
        get() = fieldKey

}

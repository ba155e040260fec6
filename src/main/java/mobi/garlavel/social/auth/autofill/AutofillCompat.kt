/*
 * Sets email, password or username autofill hints on an EditText. Each public setter calls the
 * private helpers only when SdkUtil.geOreo() is true, because those helpers need API O; otherwise
 * it does nothing. A hint already present anywhere in the list is left as it is.
 */
package mobi.garlavel.social.auth.autofill

import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.annotation.RequiresApi
import co.`milavia`.bricks.utils.SdkUtil

object AutofillCompat {

    // Replaces the first existing hint, or sets the hint if there are none yet
    @RequiresApi(Build.VERSION_CODES.O)
    private fun applyAutofillHint(editText: EditText, hint: String) {
        if (hasAutofillHint(editText, hint)) return
        // An existing list keeps its length and only slot 0 is overwritten, e.g. [username, x]
        // becomes [password, x]; a null list becomes a one-item array.
        val autofillHints = editText.autofillHints?.apply { this[0] = hint } ?: arrayOf(hint)
        editText.setAutofillHints(*autofillHints)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun hasAutofillHint(editText: EditText, hint: String): Boolean =
            editText.autofillHints?.contains(hint) ?: false

    fun setEmailAutofillHint(editText: EditText) {
        if(SdkUtil.geOreo()) {
            applyAutofillHint(editText, View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }
    }

    fun setPasswordAutofillHint(editText: EditText) {
        if(SdkUtil.geOreo()) {
            applyAutofillHint(editText, View.AUTOFILL_HINT_PASSWORD)
        }
    }

    fun setUserNameAutofillHint(editText: EditText) {
        if(SdkUtil.geOreo()) {
            applyAutofillHint(editText, View.AUTOFILL_HINT_USERNAME)
        }
    }
}

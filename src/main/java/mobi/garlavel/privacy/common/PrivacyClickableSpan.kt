/*
 * A clickable span that runs the given action on click. It draws with the platform link style but
 * without the underline, and uses the given color instead of the link color when one is provided.
 */
package mobi.garlavel.privacy.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class PrivacyClickableSpan(
    @ColorInt private val color: Int?,
    private val onClickAction: () -> Unit
) : ClickableSpan() {

    constructor(onClickAction: () -> Unit) : this(null, onClickAction)

    override fun onClick(widget: View) {
        onClickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        color?.let {
            ds.color = it
        }
    }
}

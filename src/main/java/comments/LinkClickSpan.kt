package comments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.comments.UserClickListener
import mentions.MentionRange

class LinkClickSpan(private val link: MentionRange, private val actionListener: UserClickListener?) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Without a listener, a click is ignored.
        actionListener?.onUserClick(link.getUserId())
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so neither the link colour nor the underline is applied.
        ds.isUnderlineText = false
    }
}

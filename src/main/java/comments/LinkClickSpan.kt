/*
 * Span for a mention in text: a click builds a User from the mention's id and nick and passes it
 * to the listener, if one is set; underline drawing is turned off.
 */
package comments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.comments.UserClickListener
import mentions.MentionRange
import mobi.garlavel.rest.content.User

class LinkClickSpan(private val link: MentionRange, private val actionListener: UserClickListener?) : ClickableSpan() {
    override fun onClick(widget: View) {
        actionListener?.onUserClick(User.createForNewComment(link.getUserId(), link.getUserNick(), null))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

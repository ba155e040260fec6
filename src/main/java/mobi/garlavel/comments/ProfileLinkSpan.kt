/*
 * Makes a profile link inside comment text clickable. A tap passes the link's user to the
 * listener, or does nothing when no listener is given.
 */
package mobi.garlavel.comments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import mobi.garlavel.comments.listeners.CommentProfileActionListener
import mobi.garlavel.comments.models.ProfileLink

class ProfileLinkSpan(
    val link: ProfileLink,
    val actionListener: CommentProfileActionListener?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        actionListener?.onProfileClick(link.user)
    }

    /**
     * Skipping super keeps the text's own color instead of the link color, and only the underline
     * is turned off.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

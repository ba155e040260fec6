package mobi.garlavel.comments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import mobi.garlavel.comments.listeners.CommentContentActionListener
import mobi.garlavel.comments.models.ContentLink

/**
 * Clickable span that reports a tap on a content link to the optional listener.
 */
class ContentLinkSpan(
    val link: ContentLink,
    val actionListener: CommentContentActionListener?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        actionListener?.onContentClick(link.contentId, link.targetContentId, link.commentId)
    }

    /**
     * Skips the super call, so the link text keeps its own color and gets no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}

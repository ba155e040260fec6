/*
 * Puts a comment's text into a TextView, or a placeholder when there is no text and the attachment
 * is not both approved and visible. bindText sets visibility and the placeholder through
 * updateContentState. When attachments exist, it then builds a spannable with mention spans that
 * open a profile and link spans computed by CommentsTextContentLinksUtils. Without attachments the
 * raw text is set.
 */
package mobi.garlavel.comments.binders.base

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.comments.binders.util.CommentsTextContentLinksUtils
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.comments.utils.LinkableMovementMethod
import mobi.garlavel.comments.utils.MentionUtils
import mobi.garlavel.comments.utils.getApprovedAttachmentContent
import mobi.garlavel.comments.utils.getVisibleAttachmentContent
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.comments.listeners.CommentProfileActionListener
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.User
import mobi.garlavel.util.LinkifyUtils

@ActivityScope
open class CommentTextBinder @Inject constructor(
    private val resourceManager: CommentsResourceManager,
    internal val navigationControllerProxy: NavigationControllerProxy) {

    /**
     * Colors the view as not available when unavailable, and only in that case replaces its text,
     * using the inappropriate message when that flag is set.
     */
    private fun updateContentState(view: TextView, unavailable: Boolean, inappropriate: Boolean) {
        val resources = resourceManager.commentsResources
        view.setTextColor(if (unavailable) resources.contentNotAvailableColor else resources.normalTextColor)
        if (unavailable) {
            view.text = if (inappropriate) resources.inappropriateContentText else resources.contentNotAvailableMoreText
        }
    }

    private fun hasApprovedAttachment(comment: Comment) = comment.getApprovedAttachmentContent() != null

    private fun hasVisibleAttachment(comment: Comment) = comment.getVisibleAttachmentContent() != null

    fun bindText(commentTextView: TextView, comment: Comment, needCollapse: Boolean = false, commentContentActionListener: Any? = null, appliedContentId: Any? = null) {
        val hasText = !comment.text.isNullOrEmpty()
        val approvedAttachment = hasApprovedAttachment(comment)
        val visibleAttachment = hasVisibleAttachment(comment)
        // Example: empty text with an attachment that is visible but not approved counts as
        // unavailable, and because it is visible the inappropriate message is chosen.
        val contentIsUnavailable = !hasText && (!approvedAttachment || !visibleAttachment)
        // Hidden only when there is no text and the attachment is both approved and visible, so
        // the attachment alone stands for the comment; with no text the placeholder stays and no
        // spans are built.
        ViewUtils.setViewVisibility(commentTextView, hasText || !approvedAttachment || !visibleAttachment)
        updateContentState(commentTextView, contentIsUnavailable, visibleAttachment)
        if (!hasText) return
        // Ellipsize is cleared when not collapsing, so a view bound earlier in collapsed mode does
        // not keep it.
        commentTextView.setSingleLine(needCollapse)
        commentTextView.ellipsize = if (needCollapse) TextUtils.TruncateAt.END else null
        comment.attachments?.let { attachments ->
            var commentText = SpannableStringBuilder.valueOf(comment.text)
            val mentionUser = attachments.mentionUser
            if (!mentionUser.isNullOrEmpty()) {
                val mentions = MentionUtils.convertTo(commentText.toString(), mentionUser)
                LinkifyUtils.setMentionClickableSpannable(commentTextView.context, commentText, mentions,
                        object : CommentProfileActionListener {
                            override fun onProfileClick(user: User) {
                                navigationControllerProxy.openProfile(commentTextView.context, user.id)
                            }
                        })
            }
            val contentFromLinks = attachments.contentFromLinks
            if (!contentFromLinks.isNullOrEmpty()) {
                // Links are filtered on the original text, the text is rewritten from them, and
                // the final links are computed again on the rewritten string so their positions
                // match it; only this last pass gets appliedContentId.
                val links = CommentsTextContentLinksUtils.getAllFilteredLinks(comment.cid, comment.id, commentText.toString(),
                        contentFromLinks, CommentsTextContentLinksUtils.permitedContentFilter)
                commentText = SpannableStringBuilder.valueOf(CommentsTextContentLinksUtils.performText(commentText, attachments, links, CommentsTextContentLinksUtils.permitedContentFilter))
                val resultLinks = CommentsTextContentLinksUtils.getLinks(comment.cid, comment.id, commentText.toString(),
                        contentFromLinks, appliedContentId, CommentsTextContentLinksUtils.permitedContentFilter)
                LinkifyUtils.setLinkedSpannableText(commentTextView.context, commentText, resultLinks, commentContentActionListener)
            }
            // If the rewrite leaves only whitespace, the view is hidden and the click setup below
            // is skipped.
            if (commentText.isBlank()) {
                commentTextView.visibility = View.GONE
                return
            }
            // This movement method lets the mention and link spans react to taps.
            commentTextView.movementMethod = LinkableMovementMethod.instance
            commentTextView.isEnabled = true
            commentTextView.isClickable = true
            commentTextView.setText(commentText.trim(), TextView.BufferType.SPANNABLE)
        } ?: let {
            // no attachments: show the raw comment text
            commentTextView.text = comment.text
        }
    }

}

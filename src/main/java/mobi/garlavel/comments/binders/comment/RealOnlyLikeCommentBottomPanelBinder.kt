/*
 * Binds the replies action under a comment while comments only have a like. The container shows
 * only for a comment with replies, and the action's text and tap handler depend on whether those
 * replies are open.
 */
package mobi.garlavel.comments.binders.comment

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.ViewUtils

import mobi.garlavel.R
import mobi.garlavel.comments.binders.base.OnlyLikeCommentBottomPanelBinder
import mobi.garlavel.comments.listeners.CommentRepliesActionListener
import mobi.garlavel.rest.content.Comment

/**
 * While comments only have a like, the replies of a comment open from a text action under it:
 * "N replies", or "Hide replies" while they are open.
 */
class RealOnlyLikeCommentBottomPanelBinder(private val context: Context) : OnlyLikeCommentBottomPanelBinder {
    override fun bind(
        repliesContainer: View?,
        repliesAction: TextView?,
        comment: Comment,
        isOpened: Boolean,
        repliesActionListener: CommentRepliesActionListener<Comment>?,
        fragment: Fragment
    ) {
        val repliesCount = comment.num.replies
        val hasReplies = repliesCount > 0
        ViewUtils.setViewVisibility(repliesContainer, hasReplies)
        // With zero replies the container is hidden, and the action keeps whatever text and click
        // handler an earlier bind gave it; a missing action view also ends the bind here.
        if (!hasReplies || repliesAction == null) return
        repliesAction.text = if (isOpened) {
            context.getString(R.string.comments_hide_replies)
        } else {
            // The count is passed twice, once to choose the plural form and once as the format
            // argument, so 1 and 5 replies get different wordings with the number inside.
            context.resources.getQuantityString(R.plurals.comments_replies_count, repliesCount, repliesCount)
        }
        // The listener is read through a safe call, so with a null listener the tap does nothing;
        // it gets the comment and not the open state.
        repliesAction.setOnClickListener { repliesActionListener?.onRepliesClick(comment) }
    }
}

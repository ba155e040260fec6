/*
 * Builds view holders for the comment list. Each method inflates its own row layout into the
 * parent and wraps it with a binder given at construction. Full comments and replies also receive
 * the comment provider and listener set. Deleted comments get a plain ItemViewHolder with only the
 * deleted-comment binder and no actions.
 */
package app.comments.factory

import android.view.ViewGroup
import app.comment.holder.CommentRepliesViewHolder
import app.comment.holder.GenericCommentViewHolder
import app.comment.holder.ItemViewHolder
import app.comment.holder.ReplyViewHolder
import app.comments.CommentListeners
import app.comments.binding2.CommentItemBinder
import app.comments.commentbinding.CommentBinder
import app.comments.replybinding.ReplyBinder
import com.gnext.x.R
import mobi.garlavel.rest.content.Comment
import recycler.ListItemViewHolder
import ui.view.inflate

class CommentViewHolderFactory(
    private val replyBinder: ReplyBinder,
    private val commentBinder: CommentBinder,
    private val deletedCommentBinder: CommentItemBinder
) {
    fun createCommentViewHolder(
        parent: ViewGroup,
        commentProvider: GenericCommentViewHolder.CommentProvider,
        actionsHolder: CommentListeners<Comment>
    ): ListItemViewHolder<*> {
        // Full comments use CommentRepliesViewHolder with commentBinder, not the reply binder.
        val commentLayout = parent.inflate(R.layout.new_comments_item)
        return CommentRepliesViewHolder(commentLayout, actionsHolder, commentProvider, commentBinder)
    }

    fun createDeletedCommentViewHolder(
        parent: ViewGroup
    ): ListItemViewHolder<*> {
        val deletedCommentLayout = parent.inflate(R.layout.new_comments_deleted_item)
        return ItemViewHolder(deletedCommentLayout, deletedCommentBinder)
    }

    fun createReplyViewHolder(
        parent: ViewGroup,
        commentProvider: GenericCommentViewHolder.CommentProvider,
        actionsHolder: CommentListeners<Comment>
    ): ListItemViewHolder<*> {
        // Replies use their own layout and replyBinder but take the same provider and listener
        // types as top-level comments.
        val replyLayout = parent.inflate(R.layout.new_comments_reply_item)
        return ReplyViewHolder(replyLayout, actionsHolder, commentProvider, replyBinder)
    }
}

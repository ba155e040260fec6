package app.comment.holder

import android.view.View
import app.comment.holder.GenericCommentViewHolder.CommentProvider
import app.comments.CommentListeners
import app.comments.replybinding.ReplyBinder
import mobi.garlavel.rest.content.Comment
import model.CommentItemModel

/**
 * A reply row, bound with the reply binder.
 */
class ReplyViewHolder(
    view: View,
    commentActionsHolder: CommentListeners<Comment>,
    commentProvider: CommentProvider,
    replyBinder: ReplyBinder
) : GenericCommentViewHolder<Comment, CommentItemModel>(view, commentActionsHolder, commentProvider, replyBinder)

package app.comment.holder

import android.view.View
import app.comment.holder.GenericCommentViewHolder.CommentProvider
import app.comments.CommentListeners
import app.comments.commentbinding.CommentBinder
import mobi.garlavel.rest.content.Comment
import model.CommentItemModel

/**
 * Base of the top-level comment rows, bound with the comment binder.
 */
open class CommentViewHolderBase(
    view: View,
    commentActionsHolder: CommentListeners<Comment>,
    commentProvider: CommentProvider,
    commentBinder: CommentBinder
) : GenericCommentViewHolder<Comment, CommentItemModel>(view, commentActionsHolder, commentProvider, commentBinder)

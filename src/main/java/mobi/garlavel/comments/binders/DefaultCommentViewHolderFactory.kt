/*
 * Builds the RecyclerView holders for three kinds of comment row: a regular comment, a deleted
 * comment and a reply. Each method inflates its own layout into the parent without attaching it,
 * then pairs the view with the binder injected for that kind. Within one fragment scope, every
 * holder created here shares the same binder instances. Comment and reply holders also receive the
 * caller's comment provider and actions holder; the deleted holder gets only its view and binder.
 */
package mobi.garlavel.comments.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import mobi.garlavel.R
import mobi.garlavel.comments.binders.comment.CommentBinder
import mobi.garlavel.comments.binders.deleted.DeletedCommentBinder
import mobi.garlavel.comments.binders.reply.ReplyBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.comments.holders.DeletedCommentHolder
import mobi.garlavel.comments.holders.ReplyHolder
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.rest.content.Comment
import javax.inject.Inject

@FragmentScope
class DefaultCommentViewHolderFactory @Inject constructor(
        private val replyBinder: ReplyBinder,
        private val commentBinder: CommentBinder,
        private val deletedCommentBinder: DeletedCommentBinder
){

    fun createCommentBinder(
            parent: ViewGroup,
            commentProvider: BaseCommentHolder.CommentProvider,
            actionsHolder: CommentActionsHolder<Comment>
    ): RecyclerViewBaseHolder<*> {
        // The parent is passed so its layout params are applied to the row, and attachToRoot is
        // false because the RecyclerView adds the holder's view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_comments_item, parent, false)
        return CommentHolder(view, actionsHolder, commentProvider, commentBinder)
    }

    fun createDeletedBinder(parent: ViewGroup): RecyclerViewBaseHolder<*> {
        // Deleted rows get no provider or actions holder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_comments_deleted_item, parent, false)
        return DeletedCommentHolder(view, deletedCommentBinder)
    }

    fun createReplyBinder(
            parent: ViewGroup,
            commentProvider: BaseCommentHolder.CommentProvider,
            actionsHolder: CommentActionsHolder<Comment>
    ): RecyclerViewBaseHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_comments_reply_item, parent, false)
        return ReplyHolder(view, actionsHolder, commentProvider, replyBinder)
    }
}

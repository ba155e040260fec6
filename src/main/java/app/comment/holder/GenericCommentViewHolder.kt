package app.comment.holder

import android.view.View
import adapter.ListItem
import app.comments.CommentListeners
import commonbinder.CommonCommentBinder
import mobi.garlavel.rest.content.Comment
import recycler.ListItemViewHolder

/**
 * Base of the comment rows: takes the comment of its position from the provider on each bind and
 * keeps it as commentItem for the row's listeners.
 */
abstract class GenericCommentViewHolder<T : Comment, P>(
    view: View,
    protected val commentActionsHolder: CommentListeners<T>,
    private val commentProvider: CommentProvider,
    protected val commentCommonBinder: CommonCommentBinder
) : ListItemViewHolder<P>(view) {

    /**
     * Gives the comment shown at an adapter position, or null when there is none.
     */
    interface CommentProvider {
        fun getComment(position: Int): Comment?
    }

    /**
     * The comment of the last bind; read before the first bind it throws.
     */
    lateinit var commentItem: T
        private set

    override fun bind(item: ListItem<P>, position: Int) {
        @Suppress("UNCHECKED_CAST")
        commentItem = commentProvider.getComment(position) as T
    }
}

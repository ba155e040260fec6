/*
 * Binds one comment list item by handing its three subviews to their separator and foreground
 * binders, each with a type read from the holder's item state.
 */
package app.comments.binding2

import app.comment.holder.ItemViewHolder
import commentseparator.CommentSeparatorBinder
import foreground.ForegroundBinder
import replyseparator.ReplySeparatorBinder

internal class CommentItemBinder(
    private val commentSeparatorBinder: CommentSeparatorBinder,
    private val replySeparatorBinder: ReplySeparatorBinder,
    private val foregroundBinder: ForegroundBinder
) {

    fun bindItem(viewHolder: ItemViewHolder) {
        commentSeparatorBinder.bind(viewHolder.commentSeparatorView(), viewHolder.itemState().commentSeparatorType())
        // The reply separator also receives the foreground type, so its look depends on the
        // foreground as well as its own separator type.
        replySeparatorBinder.bind(viewHolder.replySeparatorView(), viewHolder.itemState().replySeparatorType(), viewHolder.itemState().foregroundType())
        foregroundBinder.bind(viewHolder.foregroundView(), viewHolder.itemState().foregroundType(), false)
    }
}

package mobi.garlavel.comments.binders.base

import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.rest.content.Comment

/**
 * Binds the smile button and the smile counter of a comment row.
 */
interface CommentSmilesBinder {
    fun bindSmiles(viewHolder: BaseCommentHolder<*, *>, comment: Comment, isOwnComment: Boolean)
}

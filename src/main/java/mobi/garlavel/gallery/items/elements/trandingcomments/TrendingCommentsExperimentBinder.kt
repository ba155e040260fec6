package mobi.garlavel.gallery.items.elements.trandingcomments

import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.rest.content.Comment

/**
 * Binds what the trending comments experiment adds to a comment row, and undoes it when the row
 * is released.
 */
interface TrendingCommentsExperimentBinder {

    fun bindComment(comment: Comment, viewHolder: CommentHolder)

    fun unbindComment(viewHolder: CommentHolder)
}

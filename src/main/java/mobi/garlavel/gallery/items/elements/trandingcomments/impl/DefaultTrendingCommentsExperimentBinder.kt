/*
 * Experiment binder that leaves the trending comment row untouched: bind and unbind both do
 * nothing, so only the base CommentBinder steps shape the row.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments.impl

import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsExperimentBinder
import mobi.garlavel.rest.content.Comment

class DefaultTrendingCommentsExperimentBinder : TrendingCommentsExperimentBinder {

    override fun bindComment(comment: Comment, viewHolder: CommentHolder) {
    }

    override fun unbindComment(viewHolder: CommentHolder) {
    }
}

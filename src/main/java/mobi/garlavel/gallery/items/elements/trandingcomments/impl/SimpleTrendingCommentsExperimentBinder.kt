/*
 * Experiment binder that strips a trending comment row by passing the share button, the unsmile
 * button and the replies container to ViewUtils.setVisibility with false on each bind. Unbind does
 * nothing, so these views stay as set until something else changes their visibility.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments.impl

import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.gallery.items.elements.trandingcomments.TrendingCommentsExperimentBinder
import mobi.garlavel.rest.content.Comment

class SimpleTrendingCommentsExperimentBinder : TrendingCommentsExperimentBinder {

    override fun bindComment(comment: Comment, viewHolder: CommentHolder) {
        ViewUtils.setVisibility(arrayOf(
            viewHolder.shareCommentImageView,
            viewHolder.unsmileImageView,
            viewHolder.repliesContainer
        ), false)
    }

    override fun unbindComment(viewHolder: CommentHolder) {
    }
}

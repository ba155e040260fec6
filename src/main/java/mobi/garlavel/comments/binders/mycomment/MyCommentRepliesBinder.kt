/*
 * Shows or hides the replies container and its icon together, based on the reply count of one of
 * the user's own comments.
 */
package mobi.garlavel.comments.binders.mycomment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.util.GarlaVelUtils

/**
 * Shows the replies counter of one of the user's own comments when it has replies.
 */
@ActivityScope
class MyCommentRepliesBinder @Inject constructor() {
    fun bindReplies(repliesContainer: View, repliesIconImageView: ImageView, repliesCounter: TextView, comment: Comment) {
        val repliesCount = comment.num.replies
        val hasReplies = repliesCount > 0
        ViewUtils.setViewVisibility(repliesContainer, hasReplies)
        ViewUtils.setViewVisibility(repliesIconImageView, hasReplies)
        // With no replies the counter text is set to null, so a reused row keeps no old number;
        // otherwise the count is widened to Long and shortened.
        repliesCounter.text = if (hasReplies) GarlaVelUtils.numberShortyConvert(repliesCount.toLong()) else null
    }
}

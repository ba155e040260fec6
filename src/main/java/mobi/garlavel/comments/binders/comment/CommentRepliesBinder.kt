package mobi.garlavel.comments.binders.comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.util.GarlaVelUtils

/**
 * Shows the replies counter of a top-level comment when it has replies; the icon is selected
 * while the replies are open.
 */
@ActivityScope
class CommentRepliesBinder @Inject constructor() {
    fun bindReplies(
        repliesContainer: View,
        repliesIconImageView: ImageView,
        repliesCounterTextView: TextView,
        repliesCount: Int,
        isOpened: Boolean
    ) {
        val hasReplies = repliesCount > 0
        ViewUtils.setViewVisibility(repliesContainer, hasReplies)
        if (!hasReplies) return
        repliesCounterTextView.text = GarlaVelUtils.numberShortyConvert(repliesCount.toLong())
        repliesIconImageView.isSelected = isOpened
        repliesCounterTextView.isSelected = isOpened
    }
}

/*
 * Shows or hides a comment's new-replies balloon, with a "+ N" counter in short number form.
 */
package mobi.garlavel.comments.binders.comment

import android.view.View
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.comments.NewCommentsAnimations
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.util.GarlaVelUtils

@ActivityScope
class CommentBaloonBinder @Inject constructor() {

    fun bindBaloon(baloonLayout: View, baloonCounterTextView: TextView, unpdatedRepliesCount: Int, isCommentOpened: Boolean) {
        // A closed comment, or a count of zero or less, hides the balloon.
        if (isCommentOpened && unpdatedRepliesCount > 0) {
            baloonCounterTextView.text = String.format("+ %s", GarlaVelUtils.numberShortyConvert(unpdatedRepliesCount.toLong()))
            // The appear animation runs only when the balloon goes from hidden to visible, so
            // rebinding a balloon that is already shown does not replay it.
            if (!ViewUtils.isViewVisible(baloonLayout)) {
                ViewUtils.setViewVisibility(baloonLayout, true)
                NewCommentsAnimations.balloonAppearAnimation(baloonCounterTextView)
            }
        } else {
            ViewUtils.setViewVisibility(baloonLayout, false)
        }
    }

}

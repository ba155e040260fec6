package mobi.garlavel.comments.binders.common

import android.animation.Animator
import android.view.View

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

/**
 * The shine over a comment the screen was opened for. It shows only while its animator runs; a
 * row bound without an animator hides it.
 */
@ActivityScope
class CommentCommonShowBinder @Inject constructor() {
    fun bindShow(showCommentView: View, animator: Animator?) {
        if (animator == null || !animator.isRunning) {
            ViewUtils.setViewVisibility(showCommentView, false)
        }
    }
}

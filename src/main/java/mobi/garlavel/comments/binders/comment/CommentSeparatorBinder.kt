package mobi.garlavel.comments.binders.comment

import android.view.View

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

/**
 * Shows the separator above the comment that follows the replies of the opened comment.
 */
@ActivityScope
class CommentSeparatorBinder @Inject constructor() {
    fun bindSeparator(separatorView: View, needSeparator: Boolean) {
        ViewUtils.setViewVisibility(separatorView, needSeparator)
    }
}

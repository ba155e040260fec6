package mobi.garlavel.comments.binders.base

import android.widget.TextView

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.content.Comment

/**
 * Shows the "deleted" mark of a comment in the user's own comments list when the comment is
 * deleted.
 */
@ActivityScope
class CommentBaseDeleteBinder @Inject constructor() {
    fun bindDeletedText(deletedTextView: TextView, comment: Comment) {
        ViewUtils.setViewVisibility(deletedTextView, comment.isDeleted())
    }
}

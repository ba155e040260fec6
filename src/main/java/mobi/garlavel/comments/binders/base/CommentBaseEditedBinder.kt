package mobi.garlavel.comments.binders.base

import android.view.View

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

/**
 * Shows the "edited" mark of a comment only when the comment was edited.
 */
@ActivityScope
class CommentBaseEditedBinder @Inject constructor() {
    fun bindEditedIcon(editedIconView: View, isEdited: Boolean) {
        ViewUtils.setViewVisibility(editedIconView, isEdited)
    }
}

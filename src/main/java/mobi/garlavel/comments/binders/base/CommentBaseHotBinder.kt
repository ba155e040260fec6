package mobi.garlavel.comments.binders.base

import android.view.View

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

/**
 * Shows the hot mark of a comment only for top (hot) comments.
 */
@ActivityScope
class CommentBaseHotBinder @Inject constructor() {
    fun bindHot(hotIconView: View, isTop: Boolean) {
        ViewUtils.setViewVisibility(hotIconView, isTop)
    }
}

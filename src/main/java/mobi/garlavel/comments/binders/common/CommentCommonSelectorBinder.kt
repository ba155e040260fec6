package mobi.garlavel.comments.binders.common

import android.widget.ImageView

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

/**
 * Shows the selection mark of a comment picked for mass deletion.
 */
@ActivityScope
class CommentCommonSelectorBinder @Inject constructor() {
    fun bindSelector(selectorImageView: ImageView, isSelected: Boolean) {
        selectorImageView.isSelected = isSelected
        ViewUtils.setViewVisibility(selectorImageView, isSelected)
    }
}

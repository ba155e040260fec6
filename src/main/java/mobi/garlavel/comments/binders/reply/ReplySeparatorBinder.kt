package mobi.garlavel.comments.binders.reply

import android.view.View

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * The wave under the last reply of the opened comment, tinted with the fade colour while the list
 * fades. While comments only have a like, the separator is a plain line.
 */
@ActivityScope
class ReplySeparatorBinder @Inject constructor(commentsResourceManager: CommentsResourceManager) {
    private val tintedWaveDrawable = TintedWaveDrawableProvider(commentsResourceManager)
    private val untintedWaveDrawable = UntintedWaveDrawableProvider(commentsResourceManager)

    fun bindSeparator(separatorView: View, needSeparator: Boolean, needFade: Boolean, isOnlyLikeEnabled: Boolean) {
        ViewUtils.setViewVisibility(separatorView, needSeparator)
        if (!needSeparator || isOnlyLikeEnabled) return
        separatorView.background = if (needFade) tintedWaveDrawable() else untintedWaveDrawable()
    }
}

package mobi.garlavel.comments.binders.common

import android.graphics.Color
import android.view.View

import javax.inject.Inject

import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * Colours a comment row: the commenting header colour while the user answers this comment, the
 * fade colour while the list fades around another comment, no colour otherwise.
 */
@ActivityScope
class CommentCommonBackgroundBinder @Inject constructor(private val resourceManager: CommentsResourceManager) {
    fun bindBackground(commentLayout: View, needFade: Boolean, isCommenting: Boolean) {
        val resources = resourceManager.commentsResources
        commentLayout.setBackgroundColor(
            when {
                isCommenting -> resources.commentingHeader
                needFade -> resources.commentFadeColor
                else -> Color.TRANSPARENT
            }
        )
    }
}

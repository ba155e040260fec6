package mobi.garlavel.comments.binders.common

import android.graphics.drawable.ColorDrawable
import android.view.View

import javax.inject.Inject

import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * Lays the fade colour over a comment row while the list fades around another comment. The row
 * the user is answering is never covered.
 */
@ActivityScope
open class CommentCommonForegroundBinder @Inject constructor(protected val resourceManager: CommentsResourceManager) {
    open fun bindForeground(commentLayout: View, needFade: Boolean, isCommenting: Boolean) {
        commentLayout.foreground = if (needFade && !isCommenting) {
            ColorDrawable(resourceManager.commentsResources.commentFadeColor)
        } else {
            null
        }
    }
}

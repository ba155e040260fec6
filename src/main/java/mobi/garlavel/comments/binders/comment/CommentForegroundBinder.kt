package mobi.garlavel.comments.binders.comment

import android.view.View

import javax.inject.Inject

import mobi.garlavel.comments.binders.common.CommentCommonForegroundBinder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * Foreground of a top-level comment: an opened comment heads its replies and is never faded.
 */
@ActivityScope
class CommentForegroundBinder @Inject constructor(resourceManager: CommentsResourceManager) :
    CommentCommonForegroundBinder(resourceManager) {

    fun bindForeground(commentLayout: View, needFade: Boolean, isCommenting: Boolean, isOpened: Boolean) {
        bindForeground(commentLayout, needFade && !isOpened, isCommenting)
    }
}

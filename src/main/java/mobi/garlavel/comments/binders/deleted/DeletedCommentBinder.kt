/*
 * Sets the separators and the fade of a deleted-comment row from the params stored on its holder;
 * no comment data is read.
 */
package mobi.garlavel.comments.binders.deleted

import android.graphics.drawable.ColorDrawable

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.comments.holders.DeletedCommentHolder
import mobi.garlavel.comments.resources.CommentsResourceManager
import mobi.garlavel.di.scope.ActivityScope

/**
 * Binds the row left in place of a deleted comment: its separators and the fade over it.
 */
@ActivityScope
class DeletedCommentBinder @Inject constructor(private val resourceManager: CommentsResourceManager) {
    fun bindComment(holder: DeletedCommentHolder) {
        val params = holder.params
        ViewUtils.setViewVisibility(holder.commentSeparator, params.needSeparator)
        ViewUtils.setViewVisibility(holder.replySeparator, params.needReplySeparator)
        // A new ColorDrawable is made on each bind that needs the fade. Without the fade the
        // foreground is set to null, so a reused row drops an earlier fade.
        holder.commentLayout.foreground = if (params.needFade) {
            ColorDrawable(resourceManager.commentsResources.commentFadeColor)
        } else {
            null
        }
    }
}

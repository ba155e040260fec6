/*
 * Binds the attachment area of a top-level comment row. The area is hidden when there is no
 * content or the comment is opened. Otherwise the holder's content views go to the inherited
 * binder.
 */
package mobi.garlavel.comments.binders.comment

import androidx.fragment.app.Fragment

import javax.inject.Inject

import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.di.scope.FragmentScope

/**
 * Attachment of a top-level comment. An opened comment works as the header of its replies, so it
 * shows no attachment.
 */
@FragmentScope
open class CommentAttachmentContentBinder @Inject constructor(fragment: Fragment) :
    CommentBaseAttachmentContentBinder(fragment) {

    /**
     * Overload of the inherited bindContent: it takes the whole holder and unpacks its content
     * views.
     */
    fun bindContent(content: CommentContent?, viewHolder: CommentHolder, isOpened: Boolean) {
        val contentViewHolder = viewHolder.contentViewHolder
        if (content == null || isOpened) {
            contentViewHolder.hideContent()
            return
        }
        // Each getter is asserted non-null with !!, so a content holder missing any of these views
        // throws here.
        bindContent(
            content = content,
            contentLayout = contentViewHolder.getContentLayout()!!,
            contentImageView = contentViewHolder.getContentView()!!,
            playImageView = contentViewHolder.getPlayView()!!,
            reloadIconImageView = contentViewHolder.getReloadIconImageView()!!,
            reloadBackgroundView = contentViewHolder.getReloadIconBackgroundView()!!,
            progressBarView = contentViewHolder.getProgressBarView()!!
        )
    }
}

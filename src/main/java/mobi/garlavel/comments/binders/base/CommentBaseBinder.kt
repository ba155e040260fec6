/*
 * Base for comment binders. bindComment fills a comment holder's avatar, attachment, text,
 * nickname, edited, smile, unsmile, time and verified views, each through its injected sub-binder.
 * unbindComment releases only the avatar and attachment images. Subclasses may replace text,
 * nickname or attachment binding, but overrides of bindComment and unbindComment must call super
 * (@CallSuper), because the base versions drive the sub-binders. A comment with a null user passes
 * nulls down to the avatar, nickname and verified binders instead of failing.
 */
package mobi.garlavel.comments.binders.base

import androidx.annotation.CallSuper
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.comments.utils.getApprovedAttachmentContent
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.UserDelegate

abstract class CommentBaseBinder(
    private val avatarBinder: CommentBaseAvatarBinder,
    protected val textBinder: CommentTextBinder,
    private val attachmentContentBinder: CommentBaseAttachmentContentBinder,
    private val nicknameBinder: CommentBaseNicknameBinder,
    private val timeBinder: CommentBaseTimeBinder,
    private val verifiedBinder: CommentBaseVerifiedBinder,
    private val editedBinder: CommentBaseEditedBinder,
    private val smilesBinder: CommentSmilesBinder,
    private val unsmilesBinder: CommentBaseUnsmilesBinder
) {
    /**
     * A null user gives a null URL, so the avatar binder shows the plain profile drawable.
     */
    private fun bindCommentAvatar(comment: Comment, holder: BaseCommentHolder<*, *>) {
        avatarBinder.bindAvatar(
            url = comment.user?.avatarUrl,
            backgroundPlaceholderColor = comment.user?.bgPlaceholder,
            userAvatarImageView = holder.userAvatarImageView
        )
    }

    private fun unbindCommentAvatar(holder: BaseCommentHolder<*, *>) {
        avatarBinder.unbindAvatar(holder.userAvatarImageView)
    }

    protected open fun bindNickname(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        nicknameBinder.bindNickname(
            nicknameTextView = viewHolder.nicknameTextView,
            nickname = comment.user?.nick,
            customColor = UserDelegate.getNicknameColor(comment.user)
        )
    }

    /**
     * Null content hides the content area and binds nothing else. Otherwise all six content-holder
     * getters are forced with `!!`, so a holder that cannot supply any one of them makes this
     * throw.
     */
    open fun bindAttachmentContent(content: CommentContent?, viewHolder: BaseCommentHolder<*, *>) {
        if (content == null) {
            viewHolder.contentViewHolder.hideContent()
            return
        }
        attachmentContentBinder.bindContent(
            content = content,
            contentLayout = viewHolder.contentViewHolder.getContentLayout()!!,
            contentImageView = viewHolder.contentViewHolder.getContentView()!!,
            playImageView = viewHolder.contentViewHolder.getPlayView()!!,
            reloadIconImageView = viewHolder.contentViewHolder.getReloadIconImageView()!!,
            reloadBackgroundView = viewHolder.contentViewHolder.getReloadIconBackgroundView()!!,
            progressBarView = viewHolder.contentViewHolder.getProgressBarView()!!
        )
    }

    @CallSuper
    open fun bindComment(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        bindCommentAvatar(comment, viewHolder)
        // Only what getApprovedAttachmentContent returns is bound; a null result takes the hide
        // path above.
        bindAttachmentContent(comment.getApprovedAttachmentContent(), viewHolder)
        bindText(comment, viewHolder)
        bindNickname(comment, viewHolder)
        editedBinder.bindEditedIcon(viewHolder.commentEditedIconView, comment.is_edited)
        // The own-comment flag comes from the holder's params; in the base smiles binder it only
        // affects the counter of recent comments.
        smilesBinder.bindSmiles(viewHolder, comment, viewHolder.params.isOwnComment)
        unsmilesBinder.bindUnsmiles(viewHolder.unsmileImageView, comment)
        timeBinder.bindTime(viewHolder.commentTimeTextView, comment.dateInMillis)
        // A null verification flag is passed as is and ends up hiding the icon.
        verifiedBinder.bindVerifiedIcon(viewHolder.confirmedUserIconView, comment.user?.isVerified)
    }

    protected open fun bindText(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        textBinder.bindText(
            commentTextView = viewHolder.commentTextView,
            comment = comment,
            commentContentActionListener = viewHolder.getCommentActionsHolder().commentContentActionListener
        )
    }

    open fun unbindAttachmentContent(viewHolder: BaseCommentHolder<*, *>) {
        // The content view is fetched with `!!` only when the content holder reports init, so
        // unbinding a holder whose content was never set up does nothing.
        if (viewHolder.contentViewHolder.init) {
            attachmentContentBinder.unbindContent(viewHolder.contentViewHolder.getContentView()!!)
        }
    }

    @CallSuper
    open fun unbindComment(viewHolder: BaseCommentHolder<*, *>) {
        // Text, counters and icons are not reset here; the next bindComment overwrites them.
        unbindCommentAvatar(viewHolder)
        unbindAttachmentContent(viewHolder)
    }
}

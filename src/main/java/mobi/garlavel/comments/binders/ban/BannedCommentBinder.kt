/*
 * Fills a BannedCommentViewHolder from one commented-content entry by handing each part of the row
 * to a dedicated injected binder. These parts are the avatar, text, an optional attachment
 * preview, a thumbnail of the content the comment belongs to, the hot marker, the nickname and its
 * colour, the verified icon, the time and the edited icon. The class keeps no state of its own,
 * and its binders are shared within the fragment scope. The steps in bind are independent of one
 * another, so their order only matters for which binder touches a view first.
 */
package mobi.garlavel.comments.binders.ban

import mobi.garlavel.comments.binders.base.BaseThumbBinder
import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder
import mobi.garlavel.comments.binders.base.CommentBaseHotBinder
import mobi.garlavel.comments.binders.base.CommentBaseNicknameBinder
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder
import mobi.garlavel.comments.binders.base.CommentTextBinder
import mobi.garlavel.comments.holders.BannedCommentViewHolder
import mobi.garlavel.comments.utils.getVisibleAttachmentContent
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.rest.content.UserDelegate
import javax.inject.Inject

@FragmentScope
class BannedCommentBinder @Inject constructor(
        private val avatarBinder: CommentBaseAvatarBinder,
        private val textBinder: CommentTextBinder,
        private val attachmentContentBinder: CommentBaseAttachmentContentBinder,
        private val thumbBinder: BaseThumbBinder,
        private val hotBinder: CommentBaseHotBinder,
        private val nicknameBinder: CommentBaseNicknameBinder,
        private val verifiedBinder: CommentBaseVerifiedBinder,
        private val timeBinder: CommentBaseTimeBinder,
        private val editedBinder: CommentBaseEditedBinder
) {
    fun bind(comment: MyCommented.CommentedContent, viewHolder: BannedCommentViewHolder) {
        // The user may be null, and every user-derived value then reaches its binder as null.
        val user = comment.user

        avatarBinder.bindAvatar(user?.avatarUrl, user?.bgPlaceholder, viewHolder.commentAvatarImageView)
        // The content id is null when the comment has no attached content.
        textBinder.bindText(viewHolder.commentTextView, comment, false, viewHolder, comment.content?.id)

        val commentAttachment = comment.getVisibleAttachmentContent()
        // With no visible attachment the whole content area is hidden. Otherwise all six content
        // views are unwrapped with !!, so a holder missing any of them throws
        // NullPointerException.
        if (commentAttachment == null) {
            viewHolder.contentViewHolder.hideContent()
        } else {
            attachmentContentBinder.bindContent(commentAttachment,
                    viewHolder.contentViewHolder.getContentLayout()!!,
                    viewHolder.contentViewHolder.getContentView()!!,
                    viewHolder.contentViewHolder.getPlayView()!!,
                    viewHolder.contentViewHolder.getReloadIconImageView()!!,
                    viewHolder.contentViewHolder.getReloadIconBackgroundView()!!,
                    viewHolder.contentViewHolder.getProgressBarView()!!)
        }

        // bindThumb hides the thumbnail when comment.content is null or deleted.
        thumbBinder.bindThumb(viewHolder.fragment, viewHolder.thumbImageView, viewHolder.repubIconView, comment.content)
        hotBinder.bindHot(viewHolder.hotCommentIconView, comment.isTop)
        // The nickname colour is derived from the possibly-null user object, not from the nick
        // string.
        nicknameBinder.bindNickname(viewHolder.nicknameTextView, user?.nick, UserDelegate.getNicknameColor(user))
        verifiedBinder.bindVerifiedIcon(viewHolder.confirmedUserIconView, user?.isVerified)
        timeBinder.bindTime(viewHolder.commentTimeTextView, comment.dateInMillis)
        editedBinder.bindEditedIcon(viewHolder.commentEditedIconView, comment.is_edited)
    }


}

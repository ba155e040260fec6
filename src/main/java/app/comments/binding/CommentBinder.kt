/*
 * Fills one comment row by handing each part of the commented content to its binder and toggling
 * the top and edited marks. User fields are read null-safely, so a comment without a user still
 * binds, with a null nickname, verification state and placeholder. The attachment views are bound
 * only when an attachment is found and are hidden otherwise.
 */
package app.comments.binding

import android.view.View
import androidx.fragment.app.Fragment
import app.comment.holder.CommentViewHolder
import app.profile.AvatarUrlResolver
import attachments.CommentContentUtils
import binders.AttachmentContentBinder
import binders.AvatarBinder
import binders.NicknameBinder
import binders.TextBinder
import binders.ThumbBinder
import binders.TimeBinder
import binders.VerifiedBinder
import mobi.garlavel.rest.content.MyCommented
import nicknames.NicknameColorManager

class CommentBinder(
        private val fragment: Fragment,
        private val avatarBinder: AvatarBinder,
        private val textBinder: TextBinder,
        private val attachmentContentBinder: AttachmentContentBinder,
        private val thumbBinder: ThumbBinder,
        private val nicknameBinder: NicknameBinder,
        private val verifiedBinder: VerifiedBinder,
        private val timeBinder: TimeBinder,
        private val avatarUrlProvider: AvatarUrlResolver,
        private val nicknameColorManager: NicknameColorManager
) {

    fun bindComment(comment: MyCommented.CommentedContent, viewHolder: CommentViewHolder) {
        val user = comment.user
        // The user is passed to the resolver as it is, even when it is null.
        avatarBinder.bind(avatarUrlProvider.resolveUserAvatar(comment.user), user?.bgPlaceholder, viewHolder.getAvatarView())
        textBinder.bind(viewHolder.getTextView(), comment, viewHolder = viewHolder, contentId = comment.content?.id)
        CommentContentUtils.getAttachmentContent(comment)?.let {
            // Each attachment view is forced non-null with !!, so a holder missing any of them
            // throws NullPointerException once a comment has an attachment.
            val animableImageView = viewHolder.getAttachmentViews().getAnimableImageView()!!
            val gifMarkImageView = viewHolder.getAttachmentViews().getGifMarkImageView()!!
            val cropFrameSizeTriangleView = viewHolder.getAttachmentViews().getCropFrameSizeTriangleView()!!
            val cropFrameSizeMarkImageView = viewHolder.getAttachmentViews().getCropFrameSizeMarkImageView()!!
            val videoThumbnailView = viewHolder.getAttachmentViews().getVideoThumbnailView()!!
            val progressBar = viewHolder.getAttachmentViews().getProgressBar()!!
            attachmentContentBinder.bind(it, animableImageView, gifMarkImageView, cropFrameSizeTriangleView,
                    cropFrameSizeMarkImageView, videoThumbnailView, progressBar)
        } ?: viewHolder.getAttachmentViews().hide()
        thumbBinder.bind(fragment, viewHolder.getThumbView(), viewHolder.getThumbContainer(), comment.content)
        // Both states are set because holders are reused, and setting only VISIBLE would leave a
        // stale mark on a recycled row.
        viewHolder.getTopMarkView().visibility = if (comment.isTop) View.VISIBLE else View.GONE
        // The color comes from the same user, which may be null.
        nicknameBinder.bind(viewHolder.getNicknameView(), user?.nick, nicknameColorManager.colorFor(user))
        verifiedBinder.bind(viewHolder.getVerifiedView(), user?.isVerified)
        timeBinder.bind(viewHolder.getTimeView(), comment.dateInMillis)
        // This mark uses the same both-ways toggle as the top mark.
        viewHolder.getEditedMarkView().visibility = if (comment.is_edited) View.VISIBLE else View.GONE
    }
}

/*
 * Binds a comment from the user's own comment list into a MyCommentHolder. The base binding runs
 * first, then replies, the content thumbnail, deleted text, the hot icon and the unsmile button
 * visibility. Comments here must be MyCommented.CommentedContent, whose attached content supplies
 * both the thumbnail and the applied content id for text binding. The thumbnail is released in
 * unbindComment, so bind and unbind are paired per holder.
 */
package mobi.garlavel.comments.binders.mycomment

import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.comments.binders.base.BaseThumbBinder
import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder
import mobi.garlavel.comments.binders.base.CommentBaseBinder
import mobi.garlavel.comments.binders.base.CommentBaseDeleteBinder
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder
import mobi.garlavel.comments.binders.base.CommentBaseHotBinder
import mobi.garlavel.comments.binders.base.CommentBaseNicknameBinder
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder
import mobi.garlavel.comments.binders.base.CommentTextBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentWithOnlyLikeCriterion
import mobi.garlavel.comments.holders.MyCommentHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.MyCommented
import javax.inject.Inject

/**
 * Binds comments and all their related view's to [MyCommentHolder].
 */
@FragmentScope
class MyCommentBinder @Inject constructor(
    private val fragment: Fragment,
    avatarBinder: CommentBaseAvatarBinder,
    textBinder: CommentTextBinder,
    attachmentContentBinder: CommentBaseAttachmentContentBinder,
    nicknameBinder: CommentBaseNicknameBinder,
    timeBinder: CommentBaseTimeBinder,
    verifiedBinder: CommentBaseVerifiedBinder,
    editedBinder: CommentBaseEditedBinder,
    smilesBinder: MyCommentSmilesBinder,
    unsmilesBinder: MyCommentUnsmilesBinder,
    private val repliesBinder: MyCommentRepliesBinder,
    private val thumbBinder: BaseThumbBinder,
    private val deletedTextBinder: CommentBaseDeleteBinder,
    private val hotBinder: CommentBaseHotBinder,
    private val commentWithOnlyLikeCriterion: CommentWithOnlyLikeCriterion,
) : CommentBaseBinder(
    avatarBinder,
    textBinder,
    attachmentContentBinder,
    nicknameBinder,
    timeBinder,
    verifiedBinder,
    editedBinder,
    smilesBinder,
    unsmilesBinder

) {

    override fun bindComment(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        super.bindComment(comment, viewHolder)
        // Smart-casts the holder for the rest of the method; a holder of another type throws
        // ClassCastException after the base binding has already run.
        viewHolder as MyCommentHolder
        repliesBinder.bindReplies(
            viewHolder.repliesContainer,
            viewHolder.repliesIconImageView,
            viewHolder.repliesCounter,
            comment
        )
        // The comment must be a MyCommented.CommentedContent or this cast throws; its content
        // feeds the thumbnail and the repub icon, and the injected fragment is handed along to the
        // thumb binder.
        thumbBinder.bindThumb(
            fragment,
            viewHolder.thumbImageView,
            viewHolder.repubIconView,
            (comment as MyCommented.CommentedContent).content
        )
        deletedTextBinder.bindDeletedText(viewHolder.deletedTextView, comment)
        // The hot icon depends only on comment.isTop().
        hotBinder.bindHot(viewHolder.hotCommentIconView, comment.isTop())
        val commentUser = comment.user
        // The unsmile button is hidden whenever the only-like criterion is enabled and shown
        // otherwise, so its visibility follows that setting rather than anything in the comment.
        viewHolder.unsmileImageView.apply {
            ViewUtils.setViewVisibility(this, !commentWithOnlyLikeCriterion.isEnabled())
        }
    }

    /**
     * Unlike the common binder, the applied content id is taken from the comment's own content, so
     * it is null when that content is null.
     */
    override fun bindText(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        viewHolder as MyCommentHolder
        val content = comment as MyCommented.CommentedContent

        textBinder.bindText(
            viewHolder.commentTextView,
            comment,
            commentContentActionListener = viewHolder.getCommentActionsHolder().commentContentActionListener,
            appliedContentId = content.content?.id
        )
    }

    /**
     * Base unbinding runs first, then the thumb bound in bindComment is released from
     * thumbImageView.
     */
    override fun unbindComment(viewHolder: BaseCommentHolder<*, *>) {
        super.unbindComment(viewHolder)
        val holder = viewHolder as MyCommentHolder
        thumbBinder.unbindThumb(holder.thumbImageView)
    }
}

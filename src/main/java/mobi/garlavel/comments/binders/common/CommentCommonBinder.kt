/*
 * Binds a comment into a CommonCommentHolder on top of the base binder. The base binding runs
 * first, then the holder-specific selector, foreground, background, subclass extras, show
 * animation and share button. The text and nickname overrides take their inputs from the holder's
 * params: the current content id, own-comment and content-creator flags. Subclasses must supply
 * bindExtras and may replace how the foreground and background are bound. The per-view binders
 * come in through the constructor, and this class only delegates to them.
 */
package mobi.garlavel.comments.binders.common

import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder
import mobi.garlavel.comments.binders.base.CommentBaseBinder
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder
import mobi.garlavel.comments.binders.base.CommentSmilesBinder
import mobi.garlavel.comments.binders.base.CommentTextBinder
import mobi.garlavel.comments.binders.base.ShareButtonBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommonCommentHolder
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.UserDelegate

/**
 * Binds comments and all their related views into [CommonCommentHolder].
 */
abstract class CommentCommonBinder(
    avatarBinder: CommentBaseAvatarBinder,
    textBinder: CommentTextBinder,
    attachmentContentBinder: CommentBaseAttachmentContentBinder,
    private val nicknameBinder: CommentCommonNicknameBinder,
    timeBinder: CommentBaseTimeBinder,
    verifiedBinder: CommentBaseVerifiedBinder,
    editedBinder: CommentBaseEditedBinder,
    smilesBinder: CommentSmilesBinder,
    unsmilesBinder: CommentBaseUnsmilesBinder,
    //Private binders
    private val selectorBinder: CommentCommonSelectorBinder,
    private val foregroundBinder: CommentCommonForegroundBinder,
    private val backgroundBinder: CommentCommonBackgroundBinder,
    private val showBinder: CommentCommonShowBinder,
    private val shareButtonBinder: ShareButtonBinder,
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

    /**
     * Binding order is: base binding, then selector state from params.isCommentSelected(),
     * foreground before background, the subclass extras, the show animation on showCommentView,
     * and last the share button, which receives the uncast holder.
     */
    override fun bindComment(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        super.bindComment(comment, viewHolder)
        // The cast comes after super, so the base views are already bound when a holder of another
        // type fails here with ClassCastException.
        val holder: CommonCommentHolder<*> = viewHolder as CommonCommentHolder<*>
        // selector
        selectorBinder.bindSelector(holder.commentSelectorImageView, holder.params.isCommentSelected())
        // background, foreground
        bindForeground(holder)
        bindBackground(holder)
        //the rest extras
        bindExtras(holder)
        // show comment view
        showBinder.bindShow(holder.showCommentView, holder.animator)
        shareButtonBinder.bindShareButton(viewHolder)
    }

    /**
     * The cast written as a statement smart-casts viewHolder for the rest of the method; the
     * applied content id comes from the holder's params rather than from the comment itself.
     */
    override fun bindText(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        viewHolder as CommonCommentHolder<*>
        textBinder.bindText(
            viewHolder.commentTextView,
            comment,
            commentContentActionListener = viewHolder.getCommentActionsHolder().commentContentActionListener,
            appliedContentId = viewHolder.params.getCurrentContentId()
        )
    }

    /**
     * A comment without a user yields a null nick and passes a null user to
     * UserDelegate.getNicknameColor; the own-comment and content-creator flags come from params,
     * not from the comment.
     */
    override fun bindNickname(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        val commonCommentHolder = (viewHolder as CommonCommentHolder<*>)
        nicknameBinder.bindNickname(
            nicknameTextView = commonCommentHolder.nicknameTextView,
            nick = comment.user?.nick,
            isOwnComment = commonCommentHolder.params.isOwnComment(),
            isContentCreator = commonCommentHolder.params.isContentCreator(),
            color = UserDelegate.getNicknameColor(comment.user)
        )
    }

    /**
     * Allows bind additional extras in child classes.
     */
    protected abstract fun bindExtras(viewHolder: CommonCommentHolder<*>)

    /**
     * Open so subclasses can change the background; it and bindForeground read the same two
     * params, needFade and isCommenting(), and both bind onto the same commentLayout.
     */
    protected open fun bindBackground(viewHolder: CommonCommentHolder<*>) {
        backgroundBinder.bindBackground(
            viewHolder.commentLayout,
            viewHolder.params.needFade,
            viewHolder.params.isCommenting()
        )
    }

    protected open fun bindForeground(viewHolder: CommonCommentHolder<*>) {
        foregroundBinder.bindForeground(
            viewHolder.commentLayout,
            viewHolder.params.needFade,
            viewHolder.params.isCommenting()
        )
    }

}

/*
 * Binds a top-level comment row held by CommentHolder. It reuses the common binding from
 * CommentCommonBinder and adds the hot marker, replies counter, new-replies balloon, bottom panel,
 * separator and foreground. Most injected binders are only passed to the base constructor; the
 * ones kept as properties are those these overrides call directly. Every override casts the holder
 * to CommentHolder. params.isOpened feeds the content, text, replies, balloon, panel and
 * foreground binders, so an opened comment renders differently throughout.
 */
package mobi.garlavel.comments.binders.comment

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder
import mobi.garlavel.comments.binders.base.CommentBaseHotBinder
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder
import mobi.garlavel.comments.binders.base.CommentSmilesBinder
import mobi.garlavel.comments.binders.base.CommentTextBinder
import mobi.garlavel.comments.binders.base.OnlyLikeCommentBottomPanelBinder
import mobi.garlavel.comments.binders.base.ShareButtonBinder
import mobi.garlavel.comments.binders.common.CommentCommonBackgroundBinder
import mobi.garlavel.comments.binders.common.CommentCommonBinder
import mobi.garlavel.comments.binders.common.CommentCommonNicknameBinder
import mobi.garlavel.comments.binders.common.CommentCommonSelectorBinder
import mobi.garlavel.comments.binders.common.CommentCommonShowBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.comments.holders.CommonCommentHolder
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

/**
 * Parameters without val go only to the base class; attachmentContentBinder and foregroundBinder
 * are both kept as properties and forwarded.
 */
@FragmentScope
open class CommentBinder @Inject constructor(private val fragment: Fragment,
                                             avatarBinder: CommentBaseAvatarBinder,
                                             textBinder: CommentTextBinder,
                                             private val attachmentContentBinder: CommentAttachmentContentBinder,
                                             nicknameBinder: CommentCommonNicknameBinder,
                                             timeBinder: CommentBaseTimeBinder,
                                             verifiedBinder: CommentBaseVerifiedBinder,
                                             editedBinder: CommentBaseEditedBinder,
                                             smilesBinder: CommentSmilesBinder,
                                             unsmilesBinder: CommentBaseUnsmilesBinder,
                                             selectorBinder: CommentCommonSelectorBinder,
                                             private val foregroundBinder: CommentForegroundBinder,
                                             backgroundBinder: CommentCommonBackgroundBinder,
                                             showBinder: CommentCommonShowBinder,
                                             private val separatorBinder: CommentSeparatorBinder,
                                             private val hotBinder: CommentBaseHotBinder,
                                             private val repliesBinder: CommentRepliesBinder,
                                             private val baloonBinder: CommentBaloonBinder,
                                             private val onlyLikeCommentBottomPanelBinder: OnlyLikeCommentBottomPanelBinder,
                                             shareButtonBinder: ShareButtonBinder
) : CommentCommonBinder(avatarBinder, textBinder, attachmentContentBinder, nicknameBinder, timeBinder,
        verifiedBinder, editedBinder, smilesBinder, unsmilesBinder, selectorBinder,
        foregroundBinder, backgroundBinder, showBinder, shareButtonBinder) {

    override fun bindAttachmentContent(content: CommentContent?, viewHolder: BaseCommentHolder<*, *>) {
        // The cast throws ClassCastException for any other holder type, so this binder must only
        // be given CommentHolder rows.
        viewHolder as CommentHolder
        attachmentContentBinder.bindContent(content, viewHolder, viewHolder.params.isOpened)
    }

    // Only the separator is bound here, shown according to params.needSeparator.
    override fun bindExtras(viewHolder: CommonCommentHolder<*>) {
        separatorBinder.bindSeparator(viewHolder.commentSeparatorView, viewHolder.params.needSeparator)
    }

    override fun bindComment(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        // The base binds the common fields first, and then the views specific to CommentHolder are
        // bound.
        super.bindComment(comment, viewHolder)
        viewHolder as CommentHolder
        hotBinder.bindHot(viewHolder.hotCommentIconView, comment.isTop)
        // The replies counter uses the comment's stored count. The balloon uses
        // params.updatedRepliesCount and, per CommentBaloonBinder, appears only when the comment
        // is opened and that count is positive.
        repliesBinder.bindReplies(viewHolder.repliesContainer, viewHolder.repliesIconImageView,
                viewHolder.repliesCounterTextView, comment.num.replies, viewHolder.params.isOpened)

        baloonBinder.bindBaloon(viewHolder.commentBaloonLayout, viewHolder.commentBaloonTextView,
                viewHolder.params.updatedRepliesCount, viewHolder.params.isOpened)

        // The bottom panel gets the fragment and the replies action listener from the holder's
        // action holder, so its actions are tied to this row's comment.
        onlyLikeCommentBottomPanelBinder.bind(viewHolder.newRepliesContainer, viewHolder.repliesAction, comment,
                viewHolder.params.isOpened, viewHolder.getCommentActionsHolder().commentRepliesActionListener, fragment)
    }

    override fun bindText(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        viewHolder as CommentHolder
        // isOpened is passed as needCollapse, so an opened comment's text is one line ending in an
        // ellipsis; the content listener and current content id reach the link spans.
        textBinder.bindText(viewHolder.commentTextView, comment, viewHolder.params.isOpened,
                viewHolder.getCommentActionsHolder().commentContentActionListener, viewHolder.params.currentContentId)
    }

    override fun bindForeground(viewHolder: CommonCommentHolder<*>) {
        // The foreground depends on the fade, commenting and opened flags together.
        viewHolder as CommentHolder
        foregroundBinder.bindForeground(viewHolder.commentLayout, viewHolder.params.needFade,
                viewHolder.params.isCommenting, viewHolder.params.isOpened)
    }
}

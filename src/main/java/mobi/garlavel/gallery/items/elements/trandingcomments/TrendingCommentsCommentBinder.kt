/*
 * Binds a comment row in the trending comments list by running the shared CommentBinder steps and
 * then a TrendingCommentsExperimentBinder on the same holder. On bind the base steps run first and
 * the experiment binder second. Unbind runs them in reverse order, so the experiment binder's
 * changes sit on top of the base state for as long as the row is bound. The background step is
 * replaced, leaving the row's layout with no background drawable. One instance is shared per
 * fragment scope, and every holder passed in must be a CommentHolder.
 */
package mobi.garlavel.gallery.items.elements.trandingcomments

import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder
import mobi.garlavel.comments.binders.base.CommentBaseHotBinder
import mobi.garlavel.comments.binders.base.CommentBaseSmilesBinder
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder
import mobi.garlavel.comments.binders.base.CommentTextBinder
import mobi.garlavel.comments.binders.base.OnlyLikeCommentBottomPanelBinder
import mobi.garlavel.comments.binders.base.ShareButtonBinder
import mobi.garlavel.comments.binders.comment.CommentAttachmentContentBinder
import mobi.garlavel.comments.binders.comment.CommentBaloonBinder
import mobi.garlavel.comments.binders.comment.CommentBinder
import mobi.garlavel.comments.binders.comment.CommentForegroundBinder
import mobi.garlavel.comments.binders.comment.CommentRepliesBinder
import mobi.garlavel.comments.binders.comment.CommentSeparatorBinder
import mobi.garlavel.comments.binders.common.CommentCommonBackgroundBinder
import mobi.garlavel.comments.binders.common.CommentCommonNicknameBinder
import mobi.garlavel.comments.binders.common.CommentCommonSelectorBinder
import mobi.garlavel.comments.binders.common.CommentCommonShowBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.comments.holders.CommonCommentHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment

/**
 * All binders except the experiment binder are passed unchanged to CommentBinder; only the
 * experiment binder is kept as a field, for the bind and unbind hooks below.
 */
@FragmentScope
class TrendingCommentsCommentBinder @Inject constructor(
    fragment: Fragment,
    avatarBinder: CommentBaseAvatarBinder,
    textBinder: CommentTextBinder,
    attachmentContentBinder: CommentAttachmentContentBinder,
    nicknameBinder: CommentCommonNicknameBinder,
    timeBinder: CommentBaseTimeBinder,
    verifiedBinder: CommentBaseVerifiedBinder,
    editedBinder: CommentBaseEditedBinder,
    smilesBinder: CommentBaseSmilesBinder,
    unsmilesBinder: CommentBaseUnsmilesBinder,
    selectorBinder: CommentCommonSelectorBinder,
    foregroundBinder: CommentForegroundBinder,
    backgroundBinder: CommentCommonBackgroundBinder,
    showBinder: CommentCommonShowBinder,
    separatorBinder: CommentSeparatorBinder,
    hotBinder: CommentBaseHotBinder,
    repliesBinder: CommentRepliesBinder,
    private val experimentBinder: TrendingCommentsExperimentBinder,
    baloonBinder: CommentBaloonBinder,
    onlyLikeCommentBottomPanelBinder: OnlyLikeCommentBottomPanelBinder,
    shareButtonBinder: ShareButtonBinder
) : CommentBinder(
    fragment,
    avatarBinder,
    textBinder,
    attachmentContentBinder,
    nicknameBinder,
    timeBinder,
    verifiedBinder,
    editedBinder,
    smilesBinder,
    unsmilesBinder,
    selectorBinder,
    foregroundBinder,
    backgroundBinder,
    showBinder,
    separatorBinder,
    hotBinder,
    repliesBinder,
    baloonBinder,
    onlyLikeCommentBottomPanelBinder,
    shareButtonBinder
) {

    public override fun bindComment(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        // The base bind runs first, so anything the experiment binder sets on the same views, such
        // as visibility, is applied last and takes effect.
        super.bindComment(comment, viewHolder)
        // The cast throws ClassCastException if the holder is any other BaseCommentHolder subtype.
        experimentBinder.bindComment(comment, viewHolder as CommentHolder)
    }

    override fun bindBackground(viewHolder: CommonCommentHolder<*>) {
        // Does not call super, so no background is applied; setting null also drops any background
        // the layout already had.
        viewHolder.commentLayout.background = null
    }

    override fun unbindComment(viewHolder: BaseCommentHolder<*, *>) {
        // Experiment changes are undone before the base unbind, the reverse of the bind order.
        experimentBinder.unbindComment(viewHolder as CommentHolder)
        super.unbindComment(viewHolder)
    }

}

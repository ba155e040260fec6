/*
 * Binds a reply row in a comment list. The common comment binding runs first, then the reply-only
 * parts are bound: depth dots, an optional user level badge and the separator. The separator
 * settings come from the holder params. Both overrides downcast what they are given, so they
 * expect reply holders built with CommonCommentHolderParams. Every dependency is injected and the
 * binder lives for one fragment scope.
 */
package mobi.garlavel.comments.binders.reply

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.comments.binders.base.CommentBaseAttachmentContentBinder
import mobi.garlavel.comments.binders.base.CommentBaseAvatarBinder
import mobi.garlavel.comments.binders.base.CommentBaseEditedBinder
import mobi.garlavel.comments.binders.base.CommentBaseTimeBinder
import mobi.garlavel.comments.binders.base.CommentBaseUnsmilesBinder
import mobi.garlavel.comments.binders.base.CommentBaseVerifiedBinder
import mobi.garlavel.comments.binders.base.CommentSmilesBinder
import mobi.garlavel.comments.binders.base.CommentTextBinder
import mobi.garlavel.comments.binders.base.ShareButtonBinder
import mobi.garlavel.comments.binders.common.CommentCommonBackgroundBinder
import mobi.garlavel.comments.binders.common.CommentCommonBinder
import mobi.garlavel.comments.binders.common.CommentCommonForegroundBinder
import mobi.garlavel.comments.binders.common.CommentCommonNicknameBinder
import mobi.garlavel.comments.binders.common.CommentCommonSelectorBinder
import mobi.garlavel.comments.binders.common.CommentCommonShowBinder
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentWithOnlyLikeCriterion
import mobi.garlavel.comments.holders.CommonCommentHolder
import mobi.garlavel.comments.holders.ReplyHolder
import mobi.garlavel.comments.holders.params.CommonCommentHolderParams
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.UserDelegate

/**
 * All constructor binders except the reply-specific ones are passed straight to
 * CommentCommonBinder. The separator binder, dots binder and the two criteria are kept here for
 * the reply-only steps.
 */
@FragmentScope
class ReplyBinder @Inject constructor(
    fragment: Fragment,
    avatarBinder: CommentBaseAvatarBinder,
    textBinder: CommentTextBinder,
    attachmentContentBinder: CommentBaseAttachmentContentBinder,
    nicknameBinder: CommentCommonNicknameBinder,
    timeBinder: CommentBaseTimeBinder,
    verifiedBinder: CommentBaseVerifiedBinder,
    editedBinder: CommentBaseEditedBinder,
    smilesBinder: CommentSmilesBinder,
    unsmilesBinder: CommentBaseUnsmilesBinder,
    selectorBinder: CommentCommonSelectorBinder,
    foregroundBinder: CommentCommonForegroundBinder,
    backgroundBinder: CommentCommonBackgroundBinder,
    showBinder: CommentCommonShowBinder,
    private val separatorBinder: ReplySeparatorBinder,
    private val achievementsSystemCriterion: AchievementsSystemCriterion,
    private val dotsBinder: ReplyDotsBinder,
    shareButtonBinder: ShareButtonBinder,
    private val commentWithOnlyLikeCriterion: CommentWithOnlyLikeCriterion
) : CommentCommonBinder(
    avatarBinder, textBinder, attachmentContentBinder, nicknameBinder, timeBinder, verifiedBinder,
    editedBinder, smilesBinder, unsmilesBinder, selectorBinder, foregroundBinder, backgroundBinder, showBinder, shareButtonBinder
) {
    /**
     * The parent binding runs before the reply extras, so shared views are filled before the dots
     * and the badge are set.
     */
    override fun bindComment(comment: Comment, viewHolder: BaseCommentHolder<*, *>) {
        super.bindComment(comment, viewHolder)
        // This cast throws if the holder is not a ReplyHolder, so this binder must only get reply
        // holders.
        val replyViewHolder = viewHolder as ReplyHolder
        // The comment depth sets the dots drawn in levelsView, so deeper replies get a different
        // indent marker.
        dotsBinder.bindDots(replyViewHolder.levelsView, comment.depth)
        // The badge needs both the global achievements switch and the per-user rating flag. If
        // either is false, the badge is hidden.
        val isRatingShown = achievementsSystemCriterion.isEnabled() && UserDelegate.isRatingShown(comment.user)
        ViewUtils.setViewVisibility(replyViewHolder.levelBadgeContainer, isRatingShown)
        // The level text is only written when the badge is visible. A hidden badge keeps whatever
        // text it showed before.
        if (isRatingShown) replyViewHolder.userLevelText.text = UserDelegate.getFormattedUserCurrentLevel(comment.user!!)
    }

    override fun bindExtras(viewHolder: CommonCommentHolder<*>) {
        // needSeparator and needFade come from the holder params, and the like-only criterion is
        // read on each bind. The params must be CommonCommentHolderParams or the cast throws.
        separatorBinder.bindSeparator(
            viewHolder.commentSeparatorView,
            (viewHolder.params as CommonCommentHolderParams).needSeparator,
            (viewHolder.params as CommonCommentHolderParams).needFade,
            commentWithOnlyLikeCriterion.isEnabled
        )
    }
}

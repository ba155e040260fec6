/*
 * Builds the app-specific action list for one content item from the content's flags, the user's
 * session and several feature criteria. getActions decides whether a list is built at all and
 * which placement every item gets. buildContentActions then takes exactly one branch: abused,
 * muted or normal content. The order of the additions is the order in which the actions are
 * returned.
 */
package p41

import mobi.garlavel.social.share.actions.ContentAction

import subscription.PaidSubscriptionCriterion
import b80.SubscriptionEntryPointsCriterion
import app.content.isMuted
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import j51.AddMemeFromSharingCriterion
import k51.SaveContentCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.inapp.InAppCriterion
import p41.ShareAction.ShareActionItem
import q41.SharingPopupCriterion
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class GarlaVelShareActionsProvider(
    private val authSessionManager: AuthSessionManager,
    private val saveContentCriterion: SaveContentCriterion,
    private val sharingPopupCriterion: SharingPopupCriterion,
    private val inAppCriterion: InAppCriterion,
    private val newChatCriterion: NewChatCriterion,
    private val chatEnabledCriterion: ChatEnabledCriterion,
    private val addMemeFromSharingCriterion: AddMemeFromSharingCriterion,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val subscriptionEntryPointsCriterion: SubscriptionEntryPointsCriterion,
    private val paidSubscriptionCriterion: PaidSubscriptionCriterion
) {

    fun getActions(content: GarlaVel, canDeleteOwnContent: Boolean, ignoreCriterion: Boolean = false, isUserFeed: Boolean): List<ShareAction> {
        // Returns empty while the sharing popup is enabled, unless ignoreCriterion forces the
        // build.
        if (ignoreCriterion || !isSharingPopupShown()) {
            // LINEAR_ITEM is reachable only in the forced case. For example, ignoreCriterion true
            // with the popup enabled gives LINEAR_ITEM, while a call that got past the popup check
            // alone sees it disabled and gets ITEM.
            val shareActionType = if (sharingPopupCriterion.isSharingPopupEnabled()) ShareActionPlacement.LINEAR_ITEM else ShareActionPlacement.ITEM
            return buildContentActions(content, canDeleteOwnContent, shareActionType, isUserFeed)
        }
        return emptyList()
    }

    private fun isSharingPopupShown(): Boolean {
        return sharingPopupCriterion.isSharingPopupEnabled()
    }

    /**
     * Only for video that is not YouTube content, and only when the premium save entry point is
     * on; the subscription is not checked here.
     */
    private fun isPremiumSaveAvailable(content: GarlaVel): Boolean =
        content.isVideoContent && !content.isYoutubeContent && subscriptionEntryPointsCriterion.isPremiumSaveEntryPointEnabled()

    /**
     * Offered only to users who are not subscribed. isNoWatermarkSaveAvailable requires a
     * subscription, so for a given subscription state at most one of the two no-watermark actions
     * is added.
     */
    private fun isNoWatermarkPremiumSaveAvailable(content: GarlaVel): Boolean =
        (content.type == "pic" || content.type == "text_pic") && subscriptionEntryPointsCriterion.isNoWatermarkSaveEntryPointEnabled() &&
                !authSessionManager.getAuthSession().isSubscribed()

    /**
     * Covers the same picture types as above, but for subscribers, behind the paid-subscription
     * flag.
     */
    private fun isNoWatermarkSaveAvailable(content: GarlaVel): Boolean =
        (content.type == "pic" || content.type == "text_pic") &&
                paidSubscriptionCriterion.isNoWatermarkSaveEnabled() && authSessionManager.getAuthSession().isSubscribed()

    private fun buildContentActions(
        content: GarlaVel,
        canDeleteOwnContent: Boolean,
        type: ShareActionPlacement,
        isUserFeed: Boolean
    ): List<ShareAction> {
        val actions = mutableListOf<ShareAction>()
        // Branches are tried in order, so content that is both abused and muted takes only the
        // abused branch.
        when {
            content.isAbused -> {
                // Abused content with a source gets at most REPUBLISHED. Without a source it gets
                // only DELETE, and only when the caller allows deletion, so the list can be empty.
                if (content.hasSource()) {
                    if (content.isRepublished) {
                        actions.add(ShareActionItem(ContentAction.REPUBLISHED, type))
                    }
                } else if (canDeleteOwnContent) {
                    actions.add(ShareActionItem(ContentAction.DELETE, type))
                }
            }
            // Muted content gets only deletion and the save variants, with no copy, report or send
            // intent.
            content.isMuted -> {
                if (canDeleteOwnContent) {
                    actions.add(ShareActionItem(ContentAction.DELETE, type))
                }
                // SAVE appears when the content allows saving or when the save criterion forces it
                // on.
                if (content.canBeSaved() || saveContentCriterion.isEnabled()) {
                    actions.add(ShareActionItem(ContentAction.SAVE, type))
                }
                if (isPremiumSaveAvailable(content)) {
                    actions.add(ShareActionItem(ContentAction.PREMIUM_SAVE, type))
                }
                if (isNoWatermarkSaveAvailable(content)) {
                    actions.add(ShareActionItem(ContentAction.NO_WATERMARK_SAVE, type))
                }
                if (isNoWatermarkPremiumSaveAvailable(content)) {
                    actions.add(ShareActionItem(ContentAction.NO_WATERMARK_PREMIUM_SAVE, type))
                }
            }
            else -> {
                // COPY is listed here only when the popup is off; with the popup on, the social
                // provider appends COPY as a button instead.
                if (!isSharingPopupShown()) {
                    actions.add(ShareActionItem(ContentAction.COPY, type))
                }
                if (content.canBeSaved() || saveContentCriterion.isEnabled()) {
                    actions.add(ShareActionItem(ContentAction.SAVE, type))
                }
                if (isPremiumSaveAvailable(content)) {
                    actions.add(ShareActionItem(ContentAction.PREMIUM_SAVE, type))
                }
                if (inAppCriterion.isBoostEnabled() && content.canBeBoosted) {
                    actions.add(ShareActionItem(ContentAction.BOOST, type))
                }
                // Other users' content gets REPUBLISHED or REPUBLISH, depending on its current
                // state; own content gets neither.
                if (!content.isCreatedByMe) {
                    if (content.isRepublished) {
                        actions.add(ShareActionItem(ContentAction.REPUBLISHED, type))
                    } else {
                        actions.add(ShareActionItem(ContentAction.REPUBLISH, type))
                    }
                }
                // SUMMARY is always present in this branch.
                actions.add(ShareActionItem(ContentAction.SUMMARY, type))

                // CHAT needs both chat criteria to be enabled.
                if (chatEnabledCriterion.isEnabled() && newChatCriterion.isNewChatEnabled()) {
                    actions.add(ShareActionItem(ContentAction.CHAT, type))
                }

                // Content outside the user's gallery can be reported. Gallery content gets DELETE
                // instead, but only when it is the user's own and deletion is allowed.
                if (!content.isInMyGallery) {
                    actions.add(ShareActionItem(ContentAction.REPORT, type))
                } else if (canDeleteOwnContent && content.isCreatedByMe) {
                    actions.add(ShareActionItem(ContentAction.DELETE, type))
                }
                if (isNoWatermarkSaveAvailable(content)) {
                    actions.add(ShareActionItem(ContentAction.NO_WATERMARK_SAVE, type))
                }
                if (isNoWatermarkPremiumSaveAvailable(content)) {
                    actions.add(ShareActionItem(ContentAction.NO_WATERMARK_PREMIUM_SAVE, type))
                }
                // BLOCK_USER is withheld in the user's feed and for gallery content.
                if (!content.isInMyGallery && !isUserFeed) {
                    actions.add(ShareActionItem(ContentAction.BLOCK_USER, type))
                }
                // PIN and UNPIN exclude each other, and both need gallery content and the pin
                // feature.
                if (content.isInMyGallery && appFeaturesHelper.getPinContentFeature().isEnabled) {
                    if (content.isPinned) {
                        actions.add(ShareActionItem(ContentAction.UNPIN, type))
                    } else {
                        actions.add(ShareActionItem(ContentAction.PIN, type))
                    }
                }

                // The session is read again here, and moderators and admins get BAN.
                val userInfo = authSessionManager.getAuthSession().getUserInfo()

                if (userInfo.isModerator() || userInfo.isAdmin()) {
                    actions.add(ShareActionItem(ContentAction.BAN, type))
                }
                if (addMemeFromSharingCriterion.isEnabled() && !content.isTextOnlyContent) {
                    actions.add(ShareActionItem(ContentAction.MAKE_A_MEME, type))
                }

                // INTENT_SEND always ends the normal-content list.
                actions.add(ShareActionItem(ContentAction.INTENT_SEND, type))
            }
        }
        return actions
    }
}

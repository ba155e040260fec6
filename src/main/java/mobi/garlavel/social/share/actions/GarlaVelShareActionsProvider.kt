/*
 * Decides which menu items a post gets and in what order. The order of the add calls is the order
 * shown to the user. getActions returns an empty list while a buttons-style sharing popup is
 * active, unless the caller passes ignoreCriterion. Otherwise it calls buildActions with
 * LINEAR_ITEM or ITEM styling. buildActions handles three exclusive cases: abused, delayed, and
 * normal content.
 */
package mobi.garlavel.social.share.actions

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.share.actions.ab.ReorderedSharingPopupCriterion
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.social.share.studio.AddMemeFromSharingCriterion
import mobi.garlavel.social.share.video.model.SaveContentCriterion
import mobi.garlavel.util.GarlaVelUtils

/**
 * Builds the non-social menu items for an garlaVel post. Which items appear, and in what order,
 * depends on content state and A/B criteria.
 */
@FragmentScope
class GarlaVelShareActionsProvider @Inject constructor(
    private val authSessionManager: AuthSessionManager,
    private val saveContentCriterion: SaveContentCriterion,
    private val sharingPopupCriterion: SharingPopupCriterion,
    private val inAppCriterion: InAppCriterion,
    private val newChatCriterion: NewChatCriterion,
    private val chatEnabledCriterion: ChatEnabledCriterion,
    private val addMemeFromSharingCriterion: AddMemeFromSharingCriterion,
    private val reorderedSharingPopupCriterion: ReorderedSharingPopupCriterion,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) {

    /**
     * Only the first matching branch runs, so an abused post never gets the delayed-post or normal
     * items, even if it is also delayed.
     */
    private fun buildActions(
        content: GarlaVel,
        canDeleteOwnContent: Boolean,
        itemType: SharingItemType,
    ) = mutableListOf<SharingItem>()
        .apply {
            when {
                // With a source, the only possible item is REPUBLISHED when the post is already
                // republished. Without a source, DELETE is added only if allowed. Otherwise the
                // list stays empty.
                content.isAbused -> {
                    if (content.hasSource()) {
                        if (content.isRepublished) {
                            add(SharingItem.ActionSharingItem(ContentAction.REPUBLISHED, itemType))
                        }
                    } else if (canDeleteOwnContent) {
                        add(SharingItem.ActionSharingItem(ContentAction.DELETE, itemType))
                    }
                }
                // A delayed post offers at most DELETE and SAVE, in that order.
                GarlaVelUtils.isContentDelayed(content) -> {
                    if (canDeleteOwnContent) {
                        add(SharingItem.ActionSharingItem(ContentAction.DELETE, itemType))
                    }
                    if (content.canBeSaved() || saveContentCriterion.canSaveVideo(content)) {
                        add(SharingItem.ActionSharingItem(ContentAction.SAVE, itemType))
                    }
                }
                else -> {
                    // COPY is left out when the buttons popup is active, even if ignoreCriterion
                    // forced the list to be built.
                    if (!sharingPopupCriterion.isSharingPopupWithButtons) {
                        add(SharingItem.ActionSharingItem(ContentAction.COPY, itemType))
                    }
                    if (content.canBeSaved() || saveContentCriterion.canSaveVideo(content)) {
                        add(SharingItem.ActionSharingItem(ContentAction.SAVE, itemType))
                    }
                    // Boost shows one of three variants. It is BOOST when enabled, otherwise
                    // BOOST_NOT_YOUR_MEME for another user's post, otherwise BOOST_DISABLED.
                    if (inAppCriterion.needToShowBoostMemeAction(content)) {
                        if (inAppCriterion.isBoostMemeActionEnabled(content)) {
                            add(SharingItem.ActionSharingItem(ContentAction.BOOST, itemType))
                        } else if (inAppCriterion.isContentOfOtherUser(content)) {
                            add(
                                SharingItem.ActionSharingItem(
                                    ContentAction.BOOST_NOT_YOUR_MEME,
                                    itemType
                                )
                            )
                        } else {
                            add(
                                SharingItem.ActionSharingItem(
                                    ContentAction.BOOST_DISABLED,
                                    itemType
                                )
                            )
                        }
                    }
                    // Posts created by the current user never show a republish item.
                    if (!content.isCreatedByMe) {
                        if (content.isRepublished) {
                            add(SharingItem.ActionSharingItem(ContentAction.REPUBLISHED, itemType))
                        } else {
                            add(SharingItem.ActionSharingItem(ContentAction.REPUBLISH, itemType))
                        }
                    }
                    add(SharingItem.ActionSharingItem(ContentAction.SUMMARY, itemType))
                    if (chatEnabledCriterion.isChatEnabled && newChatCriterion.isNewChatsEnabled) {
                        add(SharingItem.ActionSharingItem(ContentAction.CHAT, itemType))
                    }
                    // A post outside my gallery gets REPORT. A post in my gallery gets DELETE only
                    // if it is mine and deletion is allowed, so a gallery post by someone else
                    // gets neither.
                    if (!content.isInMyGallery) {
                        add(SharingItem.ActionSharingItem(ContentAction.REPORT, itemType))
                    } else if (canDeleteOwnContent && content.isCreatedByMe) {
                        add(SharingItem.ActionSharingItem(ContentAction.DELETE, itemType))
                    }
                    // PIN and UNPIN are mutually exclusive, based on the current pinned state, and
                    // appear only for gallery posts while the pinned-memes feature is enabled.
                    if (content.isInMyGallery && appFeaturesHelper.pinnedMemesParams.isEnabled) {
                        if (content.isPinned) {
                            add(SharingItem.ActionSharingItem(ContentAction.UNPIN, itemType))
                        } else {
                            add(SharingItem.ActionSharingItem(ContentAction.PIN, itemType))
                        }
                    }

                    // Ban menu
                    val userInfo = authSessionManager.authSession.userInfo
                    // BAN is offered to moderators and team members only, as read from the current
                    // auth session.
                    if (userInfo.isModerator || userInfo.isGarlaVelTeamMember) {
                        add(SharingItem.ActionSharingItem(ContentAction.BAN, itemType))
                    }
                    if (addMemeFromSharingCriterion.canAddMemeFromSharing()) {
                        add(SharingItem.ActionSharingItem(ContentAction.MAKE_A_MEME, itemType))
                    }
                    // INTENT_SEND is always the last item for normal content.
                    add(SharingItem.ActionSharingItem(ContentAction.INTENT_SEND, itemType))
                }
            }
        }

    /**
     * Either popup variant counts as a buttons popup, which suppresses this provider's list.
     */
    private fun isButtonsPopupEnabled(): Boolean {
        return sharingPopupCriterion.isSharingPopupWithButtons ||
                reorderedSharingPopupCriterion.isSharingPopupV2Enabled
    }

    fun getActions(
        content: GarlaVel,
        canDeleteOwnContent: Boolean,
        ignoreCriterion: Boolean = false
    ): List<SharingItem> {
        // For example, with the V2 popup on and ignoreCriterion false, the result is empty. With
        // ignoreCriterion true, the list is built with ITEM styling.
        return if (!ignoreCriterion && isButtonsPopupEnabled()) {
            listOf()
        } else {
            // The styling follows only isSharingPopupWithButtons and not the V2 criterion, so a
            // V2-only popup gets ITEM.
            buildActions(
                content,
                canDeleteOwnContent,
                itemType = if (sharingPopupCriterion.isSharingPopupWithButtons) {
                    SharingItemType.LINEAR_ITEM
                } else {
                    SharingItemType.ITEM
                }
            )
        }
    }
}

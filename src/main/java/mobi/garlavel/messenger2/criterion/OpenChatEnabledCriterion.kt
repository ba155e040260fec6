package mobi.garlavel.messenger2.criterion

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * Open (public) chats need chats on and their own feature; their announcement in explore needs
 * both and its own switch.
 */
class OpenChatEnabledCriterion @Inject constructor(
    private val chatEnabledCriterion: ChatEnabledCriterion,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) {

    fun isOpenChatEnabled(): Boolean =
        chatEnabledCriterion.isChatEnabled && appFeaturesHelper.openChatParams.isEnabled

    fun isOpenChatAnnouncementExploreEnabled(): Boolean =
        isOpenChatEnabled() && appFeaturesHelper.openChatsAnnouncementExplore.isEnabled
}

package mobi.garlavel.messenger2.criterion

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

/**
 * The announcement of open chats in the chat screens needs open chats on and its own switch.
 */
class OpenChatAnnouncementCriterion @Inject constructor(
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) {

    val isOpenChatAnnouncementEnabled: Boolean
        get() = openChatEnabledCriterion.isOpenChatEnabled() && appFeaturesHelper.openChatsAnnouncement.isEnabled
}

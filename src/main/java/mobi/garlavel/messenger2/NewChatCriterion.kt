/*
 * Derives chat feature switches from the app feature settings. The new-chats flag is the menu flag
 * itself, and the notification, invite and file-message switches each also require it.
 */
package mobi.garlavel.messenger2

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.messenger2.backend.ChatType

class NewChatCriterion @Inject constructor(private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    val isNewChatsEnabled: Boolean
        get() = isMenuChatsEnabled

    val isMenuChatsEnabled: Boolean
        get() = appFeaturesHelper.newChats.isEnabled

    val isNewChatNotificationsEnabled: Boolean
        get() = isNewChatsEnabled && appFeaturesHelper.newChats.pushNotifications

    val isInAppInviteNotificationsEnabled: Boolean
        get() = isNewChatsEnabled && appFeaturesHelper.newChats.inAppInvites

    /**
     * Open chats also need the upload button setting. For ChatType.OPEN with
     * isShowUploadFileButton false, the result is false even when file messages are on.
     */
    fun isFileMessagesEnabled(chatType: ChatType): Boolean =
        isNewChatsEnabled && appFeaturesHelper.newChats.fileMessages && (
                chatType != ChatType.OPEN || appFeaturesHelper.openChatParams.isShowUploadFileButton
                )

    fun isHotfixForNewChatsStubEnabled(): Boolean = false
}

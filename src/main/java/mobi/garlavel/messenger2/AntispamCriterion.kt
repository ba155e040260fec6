/*
 * Decides whether antispam filtering applies to a chat by mapping each ChatType to a feature flag
 * from the app features helper. Each flag is read lazily on first use and then cached for the life
 * of this instance, so later changes to those settings are not seen here.
 */
package mobi.garlavel.messenger2

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.messenger2.backend.ChatType

class AntispamCriterion @Inject constructor(
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : Criterion {
    private val openChatAntispam =
        lazy { appFeaturesHelper.openChatParams.isAntispamEnabled }

    private val privateChatAntispam =
        lazy { appFeaturesHelper.privateChatsParams.isAntispamInPrivateEnabled }

    private val oneOnOneAntispam =
        lazy { appFeaturesHelper.privateChatsParams.isAntispamInOneOnOneEnabled }

    private val isOneOnOneAntispamEnabled get() = oneOnOneAntispam.value
    private val isOpenChatAntispamEnabled get() = openChatAntispam.value
    private val isPrivateChatAntispamEnabled get() = privateChatAntispam.value

    /**
     * DIRECT uses the one-on-one flag, GROUP the private-chat flag and OPEN the open-chat flag.
     */
    fun isChatNeedAntispam(chatType: ChatType) = when(chatType) {
        ChatType.DIRECT -> isOneOnOneAntispamEnabled
        ChatType.GROUP -> isPrivateChatAntispamEnabled
        ChatType.OPEN -> isOpenChatAntispamEnabled
    }
}

/*
 * Delegates to the open chat criterion: the explore announcement is on only when chats, open chats
 * and its own switch are.
 */
package mobi.garlavel.messenger2.criterion

import javax.inject.Inject

/**
 * The announcement of open chats in explore.
 */
class OpenChatAnnouncementExploreCriterion @Inject constructor(
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
) {

    fun isOpenChatAnnouncementExploreEnabled(): Boolean =
        openChatEnabledCriterion.isOpenChatAnnouncementExploreEnabled()
}

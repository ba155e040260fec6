/*
 * Supplies the notification setting groups for the User variant of the settings screen. It uses
 * the base builders and adds its own chat criterion, which decides whether the chat group appears
 * at the end.
 */
package mobi.garlavel.profile.settings.notifications.factory

import android.content.Context
import javax.inject.Inject
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.regular.ExploreMenuCriterion
import mobi.garlavel.messenger2.criterion.ChatEnabledCriterion
import mobi.garlavel.profile.settings.notifications.entities.NotificationSettingsGroup
import mobi.garlavel.search.explore.ExploreMainPageCriterion

@ActivityScope
class UserNotificationSettingsGroupsFactory @Inject constructor(
    context: Context,
    exploreMenuCriterion: ExploreMenuCriterion,
    renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion,
    private val chatEnabledCriterion: ChatEnabledCriterion,
    recommendedFeedCriterion: RecommendedFeedCriterion,
    exploreMainPageCriterion: ExploreMainPageCriterion
) :
    BaseNotificationSettingsGroupsFactory(context,
        exploreMenuCriterion,
        renameSubscribeToFollowCriterion,
        recommendedFeedCriterion,
        exploreMainPageCriterion) {
    /**
     * The order is fixed: content, profile, comments, mentions, reports, then chat. The chat entry
     * is null when chat is disabled, and listOfNotNull drops it, giving five groups instead of
     * six. The chat check and the base criteria are read again on every call.
     */
    public override fun createGroups(): List<NotificationSettingsGroup> {
        return listOfNotNull(
            createYourContentGroup(),
            createProfileGroup(),
            createCommentsGroup(),
            createMentionsGroup(),
            createReportsGroup(),
            if (chatEnabledCriterion.isChatEnabled) createChatGroup() else null
        )
    }
}

/*
 * Builds the notification setting groups for the Anon variant of the settings screen.
 */
package mobi.garlavel.profile.settings.notifications.factory

import android.content.Context
import javax.inject.Inject
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.regular.ExploreMenuCriterion
import mobi.garlavel.profile.settings.notifications.entities.NotificationSettingsGroup
import mobi.garlavel.search.explore.ExploreMainPageCriterion

@ActivityScope
class AnonNotificationSettingsGroupsFactory @Inject constructor(
    context: Context,
    exploreMenuCriterion: ExploreMenuCriterion,
    renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion,
    recommendedFeedCriterion: RecommendedFeedCriterion,
    exploreMainPageCriterion: ExploreMainPageCriterion
) :
    BaseNotificationSettingsGroupsFactory(context,
        exploreMenuCriterion,
        renameSubscribeToFollowCriterion,
        recommendedFeedCriterion,
        exploreMainPageCriterion) {
    /**
     * Always returns an empty list, so this variant supplies no groups. The criteria it receives
     * are passed on only because the base constructor needs them, and none of the base group
     * builders are called here.
     */
    public override fun createGroups(): List<NotificationSettingsGroup> {
        return emptyList()
    }
}

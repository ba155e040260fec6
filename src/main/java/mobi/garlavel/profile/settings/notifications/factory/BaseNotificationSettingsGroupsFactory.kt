/*
 * Base for the factories that decide which notification setting groups, each a header string plus
 * a list of settings, appear on the settings screen. Subclasses put together their own list in
 * createGroups from the protected builders. Some builders read feature criteria, and every builder
 * reads its criteria and resolves its header through context each time it is called, so each call
 * returns a fresh group that reflects the current flags.
 */
package mobi.garlavel.profile.settings.notifications.factory

import android.content.Context
import mobi.garlavel.R
import mobi.garlavel.common.RenameSubscribeToFollowCriterion
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.regular.ExploreMenuCriterion
import mobi.garlavel.profile.settings.notifications.entities.NotificationSetting
import mobi.garlavel.profile.settings.notifications.entities.NotificationSettingsGroup
import mobi.garlavel.search.explore.ExploreMainPageCriterion

/**
 * Each builder resolves its header string through this context.
 */
@ActivityScope
abstract class BaseNotificationSettingsGroupsFactory(private val context: Context,
                                                     private val exploreMenuCriterion: ExploreMenuCriterion,
                                                     private val renameSubscribeToFollowCriterion: RenameSubscribeToFollowCriterion,
                                                     private val recommendedFeedCriterion: RecommendedFeedCriterion,
                                                     private val exploreMainPageCriterion: ExploreMainPageCriterion
) {
    /**
     * The order of this list is the order in which groups are shown; an empty list is allowed.
     */
    abstract fun createGroups(): List<NotificationSettingsGroup>

    /**
     * The three fixed content settings come first, and the optional ones are appended after them
     * in a fixed order.
     */
    protected fun createYourContentGroup(): NotificationSettingsGroup {
        val notificationSettings = mutableListOf<NotificationSetting>(
                NotificationSetting.SETTING_CONTENT_SMILED,
                NotificationSetting.SETTING_CONTENT_REPPUBED,
                NotificationSetting.SETTING_CONTENT_COMMENTED
        )
        // Featured is added only when the recommended feed is off. For example, with the
        // recommended feed off and the explore menu on, the list is smiled, reppubed, commented,
        // featured and explore, five entries; with the recommended feed on and both explore flags
        // off, it has only the three fixed entries.
        if (!recommendedFeedCriterion.isRecommendedFeedEnabled) {
            notificationSettings.add(NotificationSetting.SETTING_CONTENT_FEATURED);
        }
        // Either explore flag is enough to add the explore setting.
        if (exploreMenuCriterion.isExploreEnabled || exploreMainPageCriterion.isExploreMainPageEnabled()) {
            notificationSettings.add(NotificationSetting.SETTING_CONTENT_EXPLORE)
        }

        return NotificationSettingsGroup(context.getString(R.string.profile_settings_notifications_your_content_header),
                notificationSettings)
    }

    /**
     * The header is the same in both branches; the flag chooses between the follow set and the
     * subscribe set of three settings each.
     */
    protected fun createProfileGroup(): NotificationSettingsGroup {
        return if (renameSubscribeToFollowCriterion.isRenameSubscribeToFollowEnabled) {
            NotificationSettingsGroup(context.getString(R.string.profile_settings_notifications_your_profile_header),
                listOf(
                    NotificationSetting.SETTING_NEW_FOLLOWER,
                    NotificationSetting.SETTING_FOLLOW_RECOMMENDATIONS,
                    NotificationSetting.SETTING_FOLLOW_NEWS
                )
            )
        } else {
            NotificationSettingsGroup(context.getString(R.string.profile_settings_notifications_your_profile_header),
                listOf(
                    NotificationSetting.SETTING_NEW_SUBSCRIBER,
                    NotificationSetting.SETTING_SUBSCRIBE_RECOMMENDATIONS,
                    NotificationSetting.SETTING_SUBSCRIPTION_NEWS
                )
            )
        }
    }

    /**
     * Fixed groups: these builders read no criteria and always hold the same settings.
     */
    protected fun createCommentsGroup(): NotificationSettingsGroup =
            NotificationSettingsGroup(
                    context.getString(R.string.profile_settings_acvitity_filter_comments_header),
                    listOf<NotificationSetting>(
                            NotificationSetting.SETTING_COMMENT_REPLIED,
                            NotificationSetting.SETTING_COMMENT_SMILED
                    )
            )

    protected fun createMentionsGroup(): NotificationSettingsGroup =
            NotificationSettingsGroup(
                    context.getString(R.string.profile_settings_notifications_mentions),
                    listOf<NotificationSetting>(
                            NotificationSetting.SETTING_MENTION_CONTENT,
                            NotificationSetting.SETTING_MENTION_USER
                    )
            )

    /**
     * This group holds a single setting.
     */
    protected fun createReportsGroup(): NotificationSettingsGroup =
            NotificationSettingsGroup(
                    context.getString(R.string.profile_settings_notifications_reports_header),
                    listOf(
                            NotificationSetting.SETTING_REPORTS
                    )
            )

    /**
     * Included only when a subclass asks for it; see the chat check in
     * UserNotificationSettingsGroupsFactory.
     */
    protected fun createChatGroup(): NotificationSettingsGroup =
            NotificationSettingsGroup(
                    context.getString(R.string.profile_settings_notifications_chat_header),
                    listOf<NotificationSetting>(
                            NotificationSetting.SETTING_CHAT_MESSAGE,
                            NotificationSetting.SETTING_CHAT_FRIEND_JOINED
                    )
            )
}

package mobi.garlavel.profile.settings.notifications.entities

/**
 * A titled section of the notification settings screen.
 */
data class NotificationSettingsGroup(
        val title: String,
        val settings: List<NotificationSetting>
)

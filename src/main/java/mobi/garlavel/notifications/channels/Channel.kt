/*
 * Each constant ties a NotificationChannelsId id to a user-visible name and a NotificationManager
 * importance; the fields are JvmField so Java code reads them directly. Since intents carry a
 * channel by its enum name, renaming a constant changes what those intents carry.
 */
package mobi.garlavel.notifications.channels

import android.app.NotificationManager
import androidx.annotation.StringRes
import mobi.garlavel.R

/**
 * The notification channels the app posts on: the id prefix each is registered under, the string
 * resource of its user-visible name and the importance a new channel gets. Intents carry a channel
 * by its enum name.
 */
enum class Channel(
    @JvmField @NotificationChannelsId val id: String,
    @JvmField @StringRes val channelName: Int,
    @JvmField val importance: Int
) {
    ACTIVITY(
        NotificationChannelsId.CHANNEL_ACTIVITY_ID,
        R.string.notification_channel_activity,
        NotificationManager.IMPORTANCE_DEFAULT
    ),
    /**
     * The only channel with high importance, so chat messages may appear as heads-up
     * notifications.
     */
    CHAT(
        NotificationChannelsId.CHANNEL_CHAT_ID,
        R.string.notification_channel_chat,
        NotificationManager.IMPORTANCE_HIGH
    ),
    FEATURED(
        NotificationChannelsId.CHANNEL_FEATURED_ID,
        R.string.notification_channel_featured,
        NotificationManager.IMPORTANCE_DEFAULT
    ),
    /**
     * From here down to ADS_DEBUG_PANEL every channel has low importance, so their notifications
     * post without sound.
     */
    STUDIO(
        NotificationChannelsId.CHANNEL_STUDIO_ID,
        R.string.notification_channel_studio,
        NotificationManager.IMPORTANCE_LOW
    ),
    LOADING(
        NotificationChannelsId.CHANNEL_LOADING_NOTIFICATION,
        R.string.notification_channel_loading,
        NotificationManager.IMPORTANCE_LOW
    ),
    DEBUG_PANEL(
        NotificationChannelsId.CHANNEL_DEBUG_PANEL_ID,
        R.string.notification_channel_debug_panel,
        NotificationManager.IMPORTANCE_LOW
    ),
    DEBUG_PANEL_LOGS(
        NotificationChannelsId.CHANNEL_DEBUG_PANEL_LOGS_ID,
        R.string.notification_channel_debug_panel_logs,
        NotificationManager.IMPORTANCE_LOW
    ),
    ADS_DEBUG_PANEL(
        NotificationChannelsId.CHANNEL_ADS_DEBUG_PANEL_ID,
        R.string.notification_channel_ads_debug_panel,
        NotificationManager.IMPORTANCE_LOW
    ),
    OTHER(
        NotificationChannelsId.CHANNEL_OTHER_ID,
        R.string.notification_channel_other,
        NotificationManager.IMPORTANCE_DEFAULT
    )
}

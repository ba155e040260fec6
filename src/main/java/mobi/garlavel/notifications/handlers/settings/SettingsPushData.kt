package mobi.garlavel.notifications.handlers.settings

import com.google.gson.annotations.SerializedName
import mobi.garlavel.notifications.NotificationKeys

/**
 * The issue a settings (security issue) push is about, read from its "context".
 */
data class SettingsPushData(
    @SerializedName(NotificationKeys.ISSUE_ID)
    val issueId: String? = null,
    @SerializedName(NotificationKeys.ISSUE_TYPE)
    val issueType: String? = null,
    @SerializedName("featured_show_at")
    val featuredShowAt: Long? = null,
    @SerializedName(NotificationKeys.TITLE)
    val title: String? = null
)

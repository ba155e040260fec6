package mobi.garlavel.notifications.handlers.featured

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mobi.garlavel.notifications.NotificationKeys
import mobi.garlavel.notifications.data.JsonMapper

/**
 * What the "context" of a featured push tells about the featured issue it announces.
 */
data class FeaturedPushData(
    @SerializedName(NotificationKeys.ISSUE_ID)
    val issueId: String? = null,
    @SerializedName(NotificationKeys.ISSUE_TYPE)
    val issueType: String? = null,
    @SerializedName("featured_show_at")
    val featuredShowAt: Long? = null,
    @SerializedName(NotificationKeys.TITLE)
    val title: String? = null
) {
    companion object {
        /**
         * Null for a missing or malformed context.
         */
        fun fromDataContext(gson: Gson, dataContext: String?): FeaturedPushData? =
            JsonMapper.fromJson<FeaturedPushData>(gson, dataContext)
    }
}

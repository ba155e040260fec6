package mobi.garlavel.notifications.entities

import com.google.gson.annotations.SerializedName

/**
 * The "context" of a new achievement push.
 */
data class NewAchievementDataContext(
    @SerializedName("achievementId")
    val achievementId: String? = null
)

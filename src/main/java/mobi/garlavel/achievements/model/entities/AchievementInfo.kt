package mobi.garlavel.achievements.model.entities

import com.google.gson.annotations.SerializedName

/**
 * One achievement of a user: its kind, its image and how many times the user completed it.
 * Field names follow the server's JSON.
 */
data class AchievementInfo(
    val id: String,
    @SerializedName("type")
    val typeAchievement: TypeAchievement,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("complete_count")
    val completeCount: Int
)

/**
 * The kind of an achievement and the text that names the action it rewards.
 */
data class TypeAchievement(
    val id: String,
    @SerializedName("action_text")
    val actionText: String?
)

/** An achievement the user has not completed yet is locked. */
fun isLocked(achievement: AchievementInfo): Boolean = achievement.completeCount <= 0

package mobi.garlavel.achievements.model.entities

/**
 * One achievement of a user: its kind, its image and how many times the user completed it.
 */
data class AchievementInfo(
    val id: String,
    val typeAchievement: TypeAchievement,
    val imageUrl: String?,
    val completeCount: Int
)

/**
 * The kind of an achievement and the text that names the action it rewards.
 */
data class TypeAchievement(
    val id: String,
    val actionText: String?
)

/** An achievement the user has not completed yet is locked. */
fun isLocked(achievement: AchievementInfo): Boolean = achievement.completeCount <= 0

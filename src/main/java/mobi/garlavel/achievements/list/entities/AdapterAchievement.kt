package mobi.garlavel.achievements.list.entities

import mobi.garlavel.achievements.model.entities.AchievementInfo

/**
 * An achievement row of a list; isOwnUser tells whether the list belongs to the current user.
 */
data class AdapterAchievement(
    val typeAchievement: AchievementInfo,
    val isOwnUser: Boolean
)

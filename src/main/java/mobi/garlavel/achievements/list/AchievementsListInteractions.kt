package mobi.garlavel.achievements.list

import mobi.garlavel.achievements.model.entities.AchievementInfo

/**
 * What a tap on an achievement of a list does.
 */
interface AchievementsListInteractions {

    fun achievementClicked(userId: String, achievement: AchievementInfo)
}

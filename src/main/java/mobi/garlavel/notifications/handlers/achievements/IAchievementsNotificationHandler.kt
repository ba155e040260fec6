package mobi.garlavel.notifications.handlers.achievements

import mobi.garlavel.achievements.popups.AchievementsPopupController

/**
 * Handles new achievement and level up pushes: as an in-app popup while a popup controller is
 * attached, as a system notice otherwise.
 */
interface IAchievementsNotificationHandler {

    fun attach(popupController: AchievementsPopupController)

    fun detach()

    fun handlePush(data: Map<String, String>)

    fun onPopupViewed(levelOrAchievementId: String)
}

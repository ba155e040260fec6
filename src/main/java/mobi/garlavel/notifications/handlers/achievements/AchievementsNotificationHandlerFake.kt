package mobi.garlavel.notifications.handlers.achievements

import mobi.garlavel.achievements.popups.AchievementsPopupController

/**
 * Bound while the achievements system is off: achievement pushes are dropped.
 */
class AchievementsNotificationHandlerFake : IAchievementsNotificationHandler {

    override fun attach(popupController: AchievementsPopupController) {
    }

    override fun detach() {
    }

    override fun handlePush(data: Map<String, String>) {
    }

    override fun onPopupViewed(levelOrAchievementId: String) {
    }
}

/*
 * Routes achievement and level-up pushes either to an in-app popup or to a system notice. attach
 * installs a popup controller and a main-thread Handler, and detach drops both. While either one
 * is missing, handlePush shows the push as a notice instead. The entry points that touch these
 * fields are synchronized, and the fields are volatile.
 */
package mobi.garlavel.notifications.handlers.achievements

import android.os.Handler
import android.os.Looper
import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.achievements.popups.AchievementsPopupController
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy
import mobi.garlavel.social.auth.AuthSessionManager

class AchievementsNotificationHandler(
    private val achievementsSystemCriterion: AchievementsSystemCriterion,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val achievementIdParser: AchievementIdParser,
    private val authSessionManager: AuthSessionManager,
    private val fcmDataParser: FcmDataParser
) : IAchievementsNotificationHandler {

    @Volatile
    private var handler: Handler? = null
    @Volatile
    private var popupController: AchievementsPopupController? = null

    @Synchronized
    override fun attach(popupController: AchievementsPopupController) {
        this.popupController = popupController
        handler = Handler(Looper.getMainLooper())
    }

    @Synchronized
    override fun detach() {
        handler?.let {
            // A null token removes every pending callback, so a popup queued before detach never
            // reaches the old controller.
            it.removeCallbacksAndMessages(null)
            handler = null
        }
        popupController = null
    }

    @Synchronized
    override fun handlePush(data: Map<String, String>) {
        if (achievementsSystemCriterion.isEnabled) {
            val type = data["t"]
            val dataContext = data["context"]
            // Type "120" parses an achievement id and "121" a level id. Any other type, or an id
            // that fails to parse, ends handling with nothing shown.
            val levelOrAchievementId = when (type) {
                "120" -> achievementIdParser.parseNewAchievementId(dataContext)
                "121" -> achievementIdParser.parseLevelId(dataContext)
                else -> return
            } ?: return

            // The fields are copied to locals so that the posted lambda captures these exact
            // instances.
            val localHandler = handler
            val localPopupController = popupController
            if (localHandler == null || localPopupController == null) {
                // The parsed id replaces the raw JSON dataContext before the push is shown on the
                // ACTIVITY channel.
                val fcmPush = fcmDataParser.parse(data, Channel.ACTIVITY).copy(dataContext = levelOrAchievementId)
                notificationDisplayer.showNotices(fcmPush)
            } else {
                // Without a uid in the auth session, neither a popup nor a notice is shown.
                val userId = authSessionManager.authSession.uid ?: return
                localHandler.post { showAchievementPopup(type, localPopupController, levelOrAchievementId, userId) }
            }
        }
    }

    override fun onPopupViewed(levelOrAchievementId: String) {
        // The notification is dismissed by the id's String hashCode. For example, an id "a" maps
        // to 97.
        notificationDisplayer.dismissNotification(levelOrAchievementId.hashCode())
    }

    private fun showAchievementPopup(type: String?, localPopupController: AchievementsPopupController, levelOrAchievementId: String, userId: String) {
        when (type) {
            "120" -> localPopupController.showAchievement(levelOrAchievementId, userId, false, true, false, true)
            "121" -> localPopupController.showLevelUp(levelOrAchievementId, userId, true, false)
        }
    }
}

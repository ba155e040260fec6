/*
 * Fills a notification's content intent so that tapping an achievement push opens the matching
 * achievement popup. The general filler runs first and sets the base extras and flags. Then push
 * type "120" or "121" is mapped to a popup type. The push's data context and the signed-in user's
 * uid go into IntentPopupData, which AchievementsPopupController writes into the intent.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import mobi.garlavel.achievements.popups.AchievementPopupType
import mobi.garlavel.achievements.popups.AchievementsPopupController
import mobi.garlavel.achievements.popups.IntentPopupData
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentFiller
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

class AchievementsIntentFiller @Inject constructor(
    private val authSessionManager: AuthSessionManager,
    private val generalContentIntentFiller: GeneralContentIntentFiller
) : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        generalContentIntentFiller.fillIntent(notificationIntent, notificationId, params)
        // Any other push type, a null data context or a missing uid returns early, leaving the
        // intent as the general filler left it.
        val achievementType = when (params.pushTypeId) {
            "120" -> AchievementPopupType.NEW_ACHIEVEMENT
            "121" -> AchievementPopupType.LEVEL_UP
            else -> null
        } ?: return
        val contextId = params.dataContext ?: return
        val userId = authSessionManager.authSession.uid ?: return
        val popupData = IntentPopupData(contextId, achievementType, userId, true, true)
        // A fresh action per call keeps this intent apart from earlier ones, so each notification
        // gets its own PendingIntent and opens its own popup.
        notificationIntent.action = System.currentTimeMillis().toString()
        AchievementsPopupController.fillIntent(popupData, notificationIntent)
    }
}

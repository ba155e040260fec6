/*
 * Decides which notification layout a push type gets. Push types "10" and "11" take the type
 * configured in the customNotification experiment. Every other type, and null, gets DEFAULT.
 */
package mobi.garlavel.notifications.criterions

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.notifications.NotificationViewType

@Singleton
class NotificationCustomCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {
    // Only these push types may use the custom notification layout
    private fun isCustomPushType(typePush: String) = typePush in listOf("10", "11")

    fun getNotificationType(typePush: String?): NotificationViewType = when {
        typePush != null && isCustomPushType(typePush) -> appExperimentsHelper.customNotification.notificationType
        else -> NotificationViewType.DEFAULT
    }

    /**
     * True for any type other than DEFAULT, so "10" or "11" still gives false when the experiment
     * itself is set to DEFAULT.
     */
    fun isNotificationCustomEnabled(typePush: String?): Boolean {
        return getNotificationType(typePush) != NotificationViewType.DEFAULT
    }
}

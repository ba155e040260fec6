/*
 * Handles a badge-only push without showing a notification. It parses the raw FCM data map, sets
 * the app badge to the pushed count when the criterion allows it, and always records the push
 * receipt together with the current push token.
 */
package mobi.garlavel.notifications.handlers.ghost

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.notifications.badge.BadgesManager
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.push.register.PushRegisterManager

@Singleton
class GhostNotificationHandler @Inject constructor(
    private val notificationBadgeCriterion: NotificationBadgeCriterion,
    private val badgesManager: BadgesManager,
    private val innerEventsTracker: InnerEventsTracker,
    private val pushRegisterManager: PushRegisterManager,
    private val fcmDataParser: FcmDataParser
) {
    fun handlePush(data: Map<String, String>) {
        val params = fcmDataParser.parse(data)

        // The badge is forced to the pushed count only when the criterion accepts it. Tracking
        // below happens either way.
        if (notificationBadgeCriterion.shouldShowBadge(params.num)) {
            badgesManager.forceSetBadge(params.num)
        }

        // The push is tracked under the literal kind "badge". The remaining false and null
        // arguments are positional.
        innerEventsTracker.trackPushReceived(
            pushRegisterManager.getPushToken(),
            "badge",
            params.pushTypeId,
            null,
            params.contentId,
            params.pushCause,
            params.num,
            false,
            null,
            null,
            null,
            null,
            null
        )
    }
}

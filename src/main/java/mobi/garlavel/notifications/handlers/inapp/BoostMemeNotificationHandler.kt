/*
 * Parses a push data map into notice parameters on the OTHER channel and shows them at once
 * through the displayer proxy, with no filtering and no state kept between calls.
 */
package mobi.garlavel.notifications.handlers.inapp

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class BoostMemeNotificationHandler @Inject constructor(
        private val fcmDataParser: FcmDataParser,
        private val notificationDisplayer: NotificationDisplayerProxy
) {

    fun handlePush(data: Map<String, String>) {
        val params = fcmDataParser.parse(data, Channel.OTHER)
        notificationDisplayer.showNotices(params)
    }
}

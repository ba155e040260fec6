/*
 * Parses profile push data on the ACTIVITY channel, unlike the other handlers here, which use
 * OTHER, and passes the result straight to the displayer proxy.
 */
package mobi.garlavel.notifications.handlers.profile

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class ProfileNotificationHandler @Inject constructor(
        private val notificationDisplayer: NotificationDisplayerProxy,
        private val fcmDataParser: FcmDataParser) {

    fun handlePush(data: Map<String, String>) {
        val params = fcmDataParser.parse(data, Channel.ACTIVITY)
        notificationDisplayer.showNotices(params)
    }
}

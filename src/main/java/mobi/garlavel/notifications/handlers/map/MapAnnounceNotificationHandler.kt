/*
 * Shows map announcement pushes only while geo features are enabled. Otherwise the data map is
 * parsed on the OTHER channel and passed to the displayer proxy.
 */
package mobi.garlavel.notifications.handlers.map

import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

class MapAnnounceNotificationHandler(
        private val geoCriterion: GeoCriterion,
        private val notificationDisplayer: NotificationDisplayerProxy,
        private val fcmDataParser: FcmDataParser
) : IMapAnnounceNotificationHandler {

    override fun handlePush(data: Map<String, String>) {
        // When geo features are off, the push is dropped before any parsing and nothing is shown.
        if (geoCriterion.isGeoFeaturesEnabled) {
            val params = fcmDataParser.parse(data, Channel.OTHER)
            notificationDisplayer.showNotices(params)
        }
    }
}

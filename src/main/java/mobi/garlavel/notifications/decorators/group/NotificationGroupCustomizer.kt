/*
 * Puts push type "41" notifications into a group keyed by chat name, so notifications for one chat
 * share a group key; other types stay ungrouped here.
 */
package mobi.garlavel.notifications.decorators.group

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

class NotificationGroupCustomizer @Inject constructor() : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        if (params.pushTypeId == "41") {
            builder.setGroup(params.chatName)
        }
    }
}

/*
 * Parses a raw push data map into NotificationParams for the given channel and sends them to the
 * displayer proxy. If ticker, text or title is empty, it reports a soft assertion and drops the
 * push instead.
 */
package mobi.garlavel.notifications.handlers.common

import android.text.TextUtils
import co.`milavia`.bricks.SoftAssert
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class CommonNotificationHandler @Inject constructor(
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val fcmDataParser: FcmDataParser
) {
    /**
     * TextUtils.isEmpty returns true for both null and zero-length values, so a field that was
     * never parsed also counts as incomplete.
     */
    private fun NotificationParams.isIncomplete() = TextUtils.isEmpty(ticker) || TextUtils.isEmpty(text) || TextUtils.isEmpty(title)

    fun handlePush(data: Map<String, String>, channel: Channel) {
        val params = fcmDataParser.parse(data, channel)
        if (params.isIncomplete()) {
            SoftAssert.fail(IllegalArgumentException("wrong format for push messages"))
            return
        }
        notificationDisplayer.showNotices(params)
    }
}

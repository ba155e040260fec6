/*
 * Turns a string-keyed push data map into NotificationParams, copying most fields by key as
 * nullable strings. The "t" key becomes pushTypeId, which the color editors use for their
 * custom-layout check. Both colors come from ColorPushData.fromData.
 */
package mobi.garlavel.notifications.data

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.color.ColorPushData

@Singleton
class FcmDataParser @Inject constructor(
    private val gson: Gson
) {
    fun parse(data: Map<String, String>, channel: Channel = Channel.OTHER): NotificationParams {
        val type = data["t"]
        val colorPushData = ColorPushData.fromData(gson, data)
        // num is -1 when the key is missing or not an integer: "3" gives 3, while "x" gives -1. A
        // null ColorPushData leaves both colors null.
        return NotificationParams(
                ticker = data["ticker"],
                title = data["title"],
                text = data["text"],
                dataContext = data["context"],
                num = data["num"]?.toIntOrNull() ?: -1,
                channel = channel,
                contentId = data["contentId"],
                pushTypeId = type,
                pushCause = data["cause"],
                thumbUrl = data["thumbUrl"],
                textColor = colorPushData?.textColor,
                backgroundColor = colorPushData?.backgroundColor,
                sound = data["sound"]
        )
    }
}

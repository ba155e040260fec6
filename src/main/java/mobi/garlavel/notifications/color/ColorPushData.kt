package mobi.garlavel.notifications.color

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mobi.garlavel.notifications.NotificationKeys
import mobi.garlavel.notifications.data.JsonMapper

/**
 * The colours a push asks for, sent as a JSON object under the "color" key.
 */
data class ColorPushData(
    @SerializedName(NotificationKeys.TEXT_COLOR)
    val textColor: String? = null,
    @SerializedName(NotificationKeys.BACKGROUND_COLOR)
    val backgroundColor: String? = null
) {
    companion object {
        /**
         * Null when the push has no colours or they don't parse.
         */
        fun fromData(gson: Gson, data: Map<String, String>): ColorPushData? =
            JsonMapper.fromJson<ColorPushData>(gson, data[NotificationKeys.PUSH_COLOR])
    }
}

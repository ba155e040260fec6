/*
 * Sets the same blinking light on every builder passed to customize, resolving the colour from
 * resources through the held Context on each call.
 */
package mobi.garlavel.notifications.decorators.lights

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

/**
 * The notification light blinks in the brand colour, 400 ms on and 800 ms off.
 */
class LightsNotificationsCustomizer @Inject constructor(
    private val context: Context
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        // ContextCompat turns the resource id into the ARGB int that setLights needs. On Android
        // 8.0 and later, the light comes from the notification channel instead.
        builder.setLights(ContextCompat.getColor(context, R.color.y), LIGHT_ON_MS, LIGHT_OFF_MS)
    }

    private companion object {
        /**
         * Both values are in milliseconds, so one on-off cycle lasts 400 + 800 = 1200 ms.
         */
        const val LIGHT_ON_MS = 400
        const val LIGHT_OFF_MS = 800
    }
}

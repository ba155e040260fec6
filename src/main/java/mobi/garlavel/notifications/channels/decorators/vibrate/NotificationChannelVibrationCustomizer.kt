/*
 * Sets whether a channel vibrates from the shouldVibrate flag of its params.
 */
package mobi.garlavel.notifications.channels.decorators.vibrate

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.channels.decorators.NotificationChannelCustomizer

/**
 * A new channel vibrates only when its params ask for it.
 */
class NotificationChannelVibrationCustomizer : NotificationChannelCustomizer {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun customize(params: NotificationChannelParams, notificationChannel: NotificationChannel) {
        // Called with false too, so vibration is switched off explicitly rather than left to the
        // channel's default.
        notificationChannel.enableVibration(params.shouldVibrate)
    }
}

/*
 * Sets a notification channel's sound from the sound string in NotificationChannelParams, acting
 * as one NotificationChannelCustomizer. NotificationSoundParamParser turns the string into a URI,
 * which is applied with the default notification audio attributes.
 */
package mobi.garlavel.notifications.channels.decorators.sound

import android.app.Notification
import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.channels.decorators.NotificationChannelCustomizer
import mobi.garlavel.notifications.decorators.sound.NotificationSoundParamParser

class NotificationChannelSoundCustomizer @Inject constructor(
    private val notificationSoundParamParser: NotificationSoundParamParser,
): NotificationChannelCustomizer {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun customize(
        params: NotificationChannelParams,
        notificationChannel: NotificationChannel
    ) {
        // A null or empty sound leaves the channel's sound unchanged, so the parser is never
        // called with an empty string.
        params.sound?.takeIf { it.isNotEmpty() }?.let {
            playSound(it, notificationChannel)
        }
    }

    private fun playSound(sound: String, notificationChannel: NotificationChannel) {
        // When the parse result carries no URI, the method returns early and the channel keeps
        // whatever sound it had.
        val uri = notificationSoundParamParser.parse(sound).uri ?: return
        notificationChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
    }

}

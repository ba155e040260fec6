/*
 * Applies a notification's sound parameter to its builder. A non-empty value is parsed by
 * NotificationSoundParamParser, and the resulting variant decides whether the notification is
 * marked silent, given the system default sound, or given a resolved custom sound.
 */
package mobi.garlavel.notifications.decorators.sound

import androidx.core.app.NotificationCompat

import javax.inject.Inject

import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.sound.NotificationSoundParamParser.CustomSoundResult
import mobi.garlavel.notifications.decorators.sound.NotificationSoundParamParser.DefaultSoundResult
import mobi.garlavel.notifications.decorators.sound.NotificationSoundParamParser.SilentSoundResult

class SoundNotificationCustomizer @Inject constructor(
    private val paramParser: NotificationSoundParamParser
) : NotificationCustomizer {

    private fun applySound(sound: String, builder: NotificationCompat.Builder) {
        val soundResult = paramParser.parse(sound)
        // When a custom sound's URI could not be resolved, no sound call is made, so the builder
        // keeps whatever sound setting it already had.
        when (soundResult) {
            SilentSoundResult -> builder.setSilent(true)
            DefaultSoundResult -> builder.setSound(soundResult.uri)
            is CustomSoundResult -> soundResult.uri?.let { uri -> builder.setSound(uri) }
        }
    }

    override fun customize(
        notificationId: Int,
        params: NotificationParams,
        builder: NotificationCompat.Builder
    ) {
        // A null or empty sound skips parsing entirely, so the parser never receives an empty
        // resource name and the builder is left untouched.
        params.sound?.takeIf { it.isNotEmpty() }?.let { sound ->
            applySound(sound, builder)
        }
    }
}

/*
 * Passes one channel and its params through every injected customizer in turn, so each one sees
 * the changes made by those before it.
 */
package mobi.garlavel.notifications.channels.decorators

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.channels.NotificationChannelParams

/**
 * Runs every bound channel customizer over a channel before it is registered.
 */
@Singleton
class NotificationChannelsCustomizersApplier @Inject constructor(
    private val customizers: Set<@JvmSuppressWildcards NotificationChannelCustomizer>
) {

    @RequiresApi(Build.VERSION_CODES.O)
    fun applyDecorators(params: NotificationChannelParams, notificationChannel: NotificationChannel) {
        // The set's iteration order decides which customizer runs last, and an exception thrown by
        // one customizer stops the rest.
        customizers.forEach {
            it.customize(params, notificationChannel)
        }
    }
}

/*
 * Runs each injected NotificationCustomizer against one shared builder, so the final notification
 * is the combined result of every customizer in the set.
 */
package mobi.garlavel.notifications.decorators

import androidx.core.app.NotificationCompat
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams

@Singleton
class NotificationCustomizersApplier @Inject constructor(private val customizers: Set<@JvmSuppressWildcards NotificationCustomizer>) {

    fun applyCustomizers(notificationType: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        // Customizers write to the same builder, so when two set one property, whichever the set
        // yields later wins.
        customizers.forEach {
            it.customize(notificationType, params, builder)
        }
    }
}

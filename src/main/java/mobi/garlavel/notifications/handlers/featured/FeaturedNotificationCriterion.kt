/*
 * Chooses once, at construction, between a regular and a custom layout for featured notifications.
 * Listed manufacturers always get regular; otherwise SdkUtil.geNougat() selects custom. The choice
 * is cached for the instance's lifetime, and the fancy icon additionally needs the feature flag.
 */
package mobi.garlavel.notifications.handlers.featured

import android.os.Build
import co.`milavia`.bricks.utils.SdkUtil
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

class FeaturedNotificationCriterion @Inject constructor(
    private val featuresHelper: GarlaVelAppFeaturesHelper
) {
    // Manufacturers that always get the regular notification layout
    private val manufacturers = arrayOf("Xiaomi")

    /**
     * Must stay below manufacturers, because initializers run in declaration order and the array
     * would otherwise still be null here.
     */
    private val notificationType: NotificationType = resolveNotificationType()

    private fun resolveNotificationType(): NotificationType = when {
        // Exact, case-sensitive match against Build.MANUFACTURER.
        manufacturers.contains(Build.MANUFACTURER) -> NotificationType.REGULAR
        SdkUtil.geNougat() -> NotificationType.CUSTOM
        else -> NotificationType.REGULAR
    }

    fun getNotificationType(): NotificationType {
        return notificationType
    }

    val canShowFancyIcon: Boolean
        get() {
            if (notificationType == NotificationType.REGULAR) return false

            // The flag is read on every access, so it can change while the layout choice cannot.
            return featuresHelper.customFeaturedNotificationIcon.isEnabled
        }

    enum class NotificationType {
        REGULAR,
        CUSTOM
    }


}

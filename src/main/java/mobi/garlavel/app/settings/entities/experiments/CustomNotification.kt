package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.notifications.NotificationViewType

/**
 * Pushes of the custom types get a custom notification view: variant B on a background colour,
 * variant C on a background picture.
 */
open class CustomNotification : GarlaVelExperiment("2020_custom_notification", allPossibleVariants = A_B_C) {

    val notificationType: NotificationViewType
        get() = when {
            isVariantB -> NotificationViewType.WITH_BACKGROUND_COLOR
            isVariantC -> NotificationViewType.WITH_BACKGROUND_IMAGE
            else -> NotificationViewType.DEFAULT
        }
}

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Content shared by SMS gets a custom title.
 */
open class SmsText : GarlaVelExperiment("2020_sms_text") {
    fun isCustomContentSmsSharingTitleEnabled(): Boolean = isVariantB
}

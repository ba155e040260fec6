package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Sharing hides Instagram in variant B.
 */
open class SharingNoInstagram : GarlaVelExperiment("2021_04_30_sharing_no_ig") {
    val shouldShowInstagram: Boolean
        get() = !isVariantB
}

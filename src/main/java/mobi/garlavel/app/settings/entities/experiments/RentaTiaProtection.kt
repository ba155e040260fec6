package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Ads are protected by the RentaTia checks.
 */
open class RentaTiaProtection : GarlaVelExperiment("rentatia_protection") {
    val isRentaTiaEnabled: Boolean
        get() = isVariantB
}

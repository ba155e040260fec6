package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Ad creatives are checked before they are shown.
 */
open class ProtectiveMediaExperiment : GarlaVelExperiment("2021_protective_media") {
    val isAdProtectionEnabled: Boolean
        get() = isVariantB
}

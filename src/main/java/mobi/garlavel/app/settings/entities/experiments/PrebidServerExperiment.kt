package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Prebid requests go to the custom server.
 */
open class PrebidServerExperiment : GarlaVelExperiment("2021_prebid_server") {
    val isCustomServerEnabled: Boolean
        get() = isVariantB
}

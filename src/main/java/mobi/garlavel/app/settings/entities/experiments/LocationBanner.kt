package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * A popup asks for the location.
 */
open class LocationBanner : GarlaVelExperiment("2020_location_banner") {
    val isRequestLocationPopupEnabled: Boolean
        get() = !isVariantA
}

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * A popup asks for the location.
 */
open class LocationBanner : GarlaVelExperiment("2020_location_banner") {
    val isRequestLocationPopupEnabled: Boolean
        get() = !isVariantA

    /**
     * Look of the popup banner: variant C uses the alternative one.
     */
    val locationPopupType: Int
        get() = if (isVariantC) 1 else 0
}

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * A tap moves to the next content instead of a swipe.
 */
open class TapInstedSwipe : GarlaVelExperiment("2020_tap_instead_swipe") {
    fun isTapInsteadSwipeEnabled(): Boolean = isVariantB
}

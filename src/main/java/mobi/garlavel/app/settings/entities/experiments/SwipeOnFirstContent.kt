package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The first content shows a swipe hint.
 */
open class SwipeOnFirstContent : GarlaVelExperiment("2020_swipe_on_first_content") {
    val isSwipeOnFirstContentEnabled: Boolean
        get() = isVariantB
}

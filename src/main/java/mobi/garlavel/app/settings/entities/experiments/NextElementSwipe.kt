package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * A swipe leads to the next element.
 */
open class NextElementSwipe : GarlaVelExperiment("2020_next_element_swipe")

package mobi.garlavel.app.ab.params

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Moves the feed's extra element to the fiftieth position.
 */
open class ElementOnFiftiethPositionExperiment : GarlaVelExperiment("2021_element_on_fiftieth_position")

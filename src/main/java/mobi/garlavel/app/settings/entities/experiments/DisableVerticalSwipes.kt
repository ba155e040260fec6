package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Vertical swipes in the gallery are turned off.
 */
open class DisableVerticalSwipes : GarlaVelExperiment("2020_disable_vertical_swipes")

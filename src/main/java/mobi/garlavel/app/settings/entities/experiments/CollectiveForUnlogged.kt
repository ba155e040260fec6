package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Users who are not logged in see collective.
 */
open class CollectiveForUnlogged : GarlaVelExperiment("2020_06_29_collective_for_unlogged")

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * New users pick their interests.
 */
open class UserInterests : GarlaVelExperiment("2021_user_interests")

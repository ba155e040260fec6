package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Second version of the age request.
 */
open class AgeRequest2 : GarlaVelExperiment("2020_age_request_2")

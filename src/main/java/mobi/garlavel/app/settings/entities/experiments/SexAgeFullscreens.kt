package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Sex and age are asked on full screens.
 */
open class SexAgeFullscreens : GarlaVelExperiment("2020_sex_age_fullscreens")

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The onboarding shows content chosen by gender.
 */
open class SpecialContentOnBoarding4Gender : GarlaVelExperiment("2020_special_content_onboarding_4_gender")

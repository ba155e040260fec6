package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Second version of the onboarding guide.
 */
open class OnBoardingGuide2 : GarlaVelExperiment("2019_onboarding_guide_2")

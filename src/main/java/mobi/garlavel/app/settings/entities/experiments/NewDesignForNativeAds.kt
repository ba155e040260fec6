package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Native ads get the new design.
 */
open class NewDesignForNativeAds : GarlaVelExperiment("2021_new_design_for_native_ads")

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Video ads start with sound.
 */
open class AdsSoundEnabled : GarlaVelExperiment("2020_ads_sound_enabled")

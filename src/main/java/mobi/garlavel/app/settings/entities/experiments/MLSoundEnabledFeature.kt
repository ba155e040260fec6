package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Sound is switched on by a learned guess.
 */
open class MLSoundEnabledFeature : GarlaVelExperiment("2020_ml_sound_enabled")

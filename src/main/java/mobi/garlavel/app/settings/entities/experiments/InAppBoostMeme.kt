package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The in-app purchase that boosts a meme.
 */
open class InAppBoostMeme : GarlaVelExperiment("2019_06_20_inapp_boost_meme")

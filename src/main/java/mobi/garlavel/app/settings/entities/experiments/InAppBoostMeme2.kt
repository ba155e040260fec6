package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Second version of the in-app purchase that boosts a meme.
 */
open class InAppBoostMeme2 : GarlaVelExperiment("2019_06_20_inapp_boost_meme_2") {
    val isInAppBoostMeme2Enabled: Boolean
        get() = isVariantB
}

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Video playback picks the bitrate that fits the connection.
 */
open class ChooseOptimalBitrate : GarlaVelExperiment("2020_choose_optimal_bitrate") {
    val optimalBitrateEnabled: Boolean
        get() = isVariantB
}

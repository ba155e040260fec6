/*
 * Gives callers one flag for whether videos show subtitles.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Videos show subtitles.
 */
open class VideoSubtitles : GarlaVelExperiment("2021_video_subtitles") {
    /**
     * True only in variant B, and read on each access.
     */
    val isSubtitlesEnabled: Boolean
        get() = isVariantB
}

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Second version of the vertical feed.
 */
open class VerticalFeedV2 : GarlaVelExperiment("2021_vertical_feed_v2") {
    fun isVerticalFeedV2Enabled(): Boolean = isVariantB
}

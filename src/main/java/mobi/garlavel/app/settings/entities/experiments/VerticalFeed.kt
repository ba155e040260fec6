/*
 * Gives callers one check for the vertical feed experiment.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The feed scrolls vertically.
 */
open class VerticalFeed : GarlaVelExperiment("2020_vertical_feed") {
    /**
     * True only when the assigned variant is B.
     */
    fun isVerticalFeedEnabled(): Boolean = isVariantB
}

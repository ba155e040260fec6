package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The time a content was viewed is reported.
 */
open class ContentViewedTimeEvent : GarlaVelExperiment("2021_content_viewed_time_event") {
    val isContentViewedTimeEventEnabled: Boolean
        get() = isVariantB
}

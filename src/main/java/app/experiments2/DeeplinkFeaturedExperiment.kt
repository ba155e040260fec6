/*
 * Exposes only whether the user is in cohort B of this experiment.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class DeeplinkFeaturedExperiment: BaseExperiment("2021_07_15_deeplink_in_featured_2") {
    val isInVariantB get() = isVariantB
}

/*
 * Exposes only whether the user is in cohort B of this VAST experiment.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class VastClickPauseExperiment  : BaseExperiment("2021_09_07_click_vs_pause_on_vast_android") {
    val isInVariantB get() = isVariantB
}

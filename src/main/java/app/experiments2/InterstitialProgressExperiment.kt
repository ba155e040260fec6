/*
 * Reads an interstitial progress bar time as a Long parameter (literal 8000L) under a name from
 * ExperimentNames. It also flags cohorts other than A.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperiment

class InterstitialProgressExperiment : BaseExperiment (ExperimentNames.interstitialProgressName()) {
    val interstitialProgressBarTime by parameter(
            "interstitial_progress_bar_time",
            8000L
    )

    val isNotInVariantA get() = !isVariantA

    companion object
}

/*
 * Supplies the interstitial experiment's ad unit and load timeout, and whether the user falls
 * outside variant A.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class InterstitialSettings : BaseExperimentSettings(
    ExperimentNames.INTERSTITIAL
) {
    val adUnit: String by parameter("ad_unit", "")
    /**
     * Default timeout is 10_000.
     */
    val loadAdTimeout: Long by parameter("interstitial_timeout", 10_000L)
    val isNotVariantA: Boolean get() = !isVariantA()
}

/*
 * Experiment built with defaultOptions(); isExpEnabled holds for every variant other than A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class RewatchAdsSettings : ExperimentSettings(
    name = "2022_11_14_update_ads_on_rewatch_android",
    options = defaultOptions()
) {
    fun isExpEnabled(): Boolean = !isVariantA()
}

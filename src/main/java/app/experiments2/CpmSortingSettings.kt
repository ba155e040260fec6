/*
 * Experiment built with defaultOptions(); reports enabled whenever isVariantA() returns false.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class CpmSortingSettings : ExperimentSettings(
    name = "2022_11_11_sorting_cache_by_cpm_android",
    options = defaultOptions()
) {
    fun isExpEnabled(): Boolean = !isVariantA()
}

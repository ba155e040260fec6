/*
 * Defines an experiment that turns the dynamic icon change on for every variant except A. It
 * supplies four icon time thresholds to IconTimeConfig as experiment parameters.
 */
package mobi.garlavel.app.features.params

import app.meltano.IconTimeConfig
import mobi.garlavel.app.settings.entities.Experiment

class DynamicIconChangeAbpvExperiment : Experiment(NAME), IconTimeConfig {

    fun isExpEnabled() = !isVariantA()

    /**
     * Defaults rise 240, 720, 1440 and 2160, and each parameter is keyed by a companion string
     * rather than by its property name.
     */
    override val defaultIconTimeMin by parameter(DEFAULT_TIME, 240L)
    override val firstIconTimeMin by parameter(NEUTRAL_TIME, 720L)
    override val secondIconTimeMin by parameter(SAD_TIME, 1440L)
    override val thirdIconTimeMin by parameter(MAX_SAD_TIME, 2160L)

    companion object {
        private const val NAME = "2024_15_10_dynamic_icon_change_abpv"
        private const val DEFAULT_TIME = "default_time_min"
        private const val NEUTRAL_TIME = "one_time_min"
        private const val SAD_TIME = "two_time_min"
        private const val MAX_SAD_TIME = "three_time_min"
    }
}

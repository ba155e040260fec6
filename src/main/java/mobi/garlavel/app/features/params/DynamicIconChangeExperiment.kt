/*
 * Has the same shape as the ABPV experiment but uses its own experiment name, parameter keys and
 * default thresholds, exposed through IconTimeConfig.
 */
package mobi.garlavel.app.features.params

import app.meltano.IconTimeConfig
import mobi.garlavel.app.settings.entities.Experiment

class DynamicIconChangeExperiment : Experiment(NAME), IconTimeConfig {

    fun isExpEnabled() = !isVariantA()

    /**
     * Defaults here are 300, 2880, 1440 and 2880, and they differ from the ABPV experiment even
     * for the same property.
     */
    override val defaultIconTimeMin by parameter(DEFAULT_TIME, 300L)
    override val firstIconTimeMin by parameter(NEUTRAL_TIME, 2880L)
    override val secondIconTimeMin by parameter(SAD_TIME, 1440L)
    override val thirdIconTimeMin by parameter(MAX_SAD_TIME, 2880L)

    companion object {
        private const val NAME = "2024_05_07_dynamic_icon_change"
        private const val DEFAULT_TIME = "default_time_min"
        private const val NEUTRAL_TIME = "neutral_time_min"
        private const val SAD_TIME = "sad_time_min"
        private const val MAX_SAD_TIME = "max_sad_time_min"
    }
}

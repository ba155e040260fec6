package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

/**
 * Experiment built with defaultOptions(); isVariantBEnabled simply forwards isVariantB() from the
 * base class.
 */
class PrebidUserAgentSettings : ExperimentSettings(
    name = "2022_06_16_prebid_ua_as_in_fs",
    options = defaultOptions()
) {
    fun isVariantBEnabled() = isVariantB()
}

/*
 * Serves as the base for ad waterfall experiments, enabled by default with variant B. Subclasses
 * pick the parameter key for the waterfall string and may override its default, an empty waterfall
 * list. A MAX path is active only when its own flag and the experiment both allow it.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

abstract class WaterfallSettings(name: String, paramName: String, defaultValue: String = "{waterfall:[]}") : BaseExperimentSettings(
    name,
    enableOnDefault = true,
    defaultVariant = "B"
) {
    val bidFloor: Double by parameter("bid_floor", 0.05)
    /**
     * This is private, so callers read isMaxActive, which also requires isEnabledForWaterfall.
     */
    private val isMaxEnabled: Boolean by parameter("max_enabled", false)
    val waterfall: String by parameter(paramName, defaultValue)
    val applovinSdkKey: String by parameter("max_sdk_key", "")
    val applovinAdUnit: String by parameter("max_ad_unit", "")

    val isMaxActive: Boolean
        get() = isMaxEnabled && isEnabledForWaterfall

    /**
     * False when the experiment is disabled or the variant is A, which forces isMaxActive to false
     * regardless of max_enabled.
     */
    val isEnabledForWaterfall: Boolean get() = isEnabled() && !isVariantA()
}

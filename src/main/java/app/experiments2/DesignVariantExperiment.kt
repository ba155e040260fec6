/*
 * Reads the design experiment's parameters under the ads options, each by key with a default, and
 * separates variant A from the others through isNotVariantA.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.ExperimentSettings

class DesignVariantExperiment : ExperimentSettings(
    ExperimentNames.designVariant(),
    options = ExperimentSettings.adsOptions()
) {

    val designVariant: String by parameter("design_variant", "4")
    /**
     * Defaults to a waterfall object whose list is empty.
     */
    val primaryWaterfall: String by parameter("new_primary_waterfall", "{waterfall:[]}")
    val primaryMaxAdUnit: String by parameter("new_1_max_mediation_ad_unit", "")
    val isAspectRatioEnabled: Boolean by parameter("aspect_ratio_enabled", false)
    val isBlueEnabled: Boolean by parameter("blur_enabled", false)

    val isNotVariantA get() = !isVariantA()

    private companion object;
}

/*
 * Exposes the ad ID experiment's single string parameter and whether the assigned variant is
 * anything other than A.
 */
package app.experiments2

import app.lanmelia.ExperimentNames
import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class AdIdSettings : BaseExperimentSettings(
    name = ExperimentNames.AD_ID
) {
    val adsIds: String by parameter("ad_id", "")
    val isNotVariantA: Boolean get() = !isVariantA()
}

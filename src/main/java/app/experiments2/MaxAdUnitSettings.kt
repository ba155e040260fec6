/*
 * Experiment carrying three ad unit identifiers and a floors string, all empty by default, active
 * whenever isVariantA() returns false.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class MaxAdUnitSettings : ExperimentSettings(
    name = "2024_02_07_fc_bidding_max_adapter_android",
) {

    val commentsAdUnit: String by parameter("comments_max_ad_unit", "")
    val bannerAdUnit: String by parameter("banner_max_ad_unit", "")
    val nativeAdUnit: String by parameter("native_max_ad_unit", "")
    val floors: String by parameter("floors", "")

    fun isExpEnabled(): Boolean = !isVariantA()

}

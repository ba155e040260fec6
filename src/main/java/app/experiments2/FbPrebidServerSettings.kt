/*
 * Experiment exposing one string config id, empty by default, active whenever isVariantA() returns
 * false.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class FbPrebidServerSettings : ExperimentSettings(
    name = "2022_10_21_android_fb_prebid_server_bidding"
) {
    val configId: String by parameter("config_id", "")

    fun isVariantBEnabled(): Boolean = !isVariantA()

    private companion object
}

/*
 * Carries native header-bidding parameters seeded from PlacementSettings. The feature is enabled
 * only when the activated parameter is true and either the settings or the base class is enabled.
 */
package mobi.garlavel.app.features.params

import ads.config.PlacementSettings
import lanmelia.LanmeLiaFeature
import mobi.garlavel.app.settings.entities.FeatureParams

class FacebookNativeHeaderBiddingParams(
    private val default: PlacementSettings
) : FeatureParams(
    name = LanmeLiaFeature.facebookNative(),
    isEnabled = default.isEnabled
) {

    val activated by parameter(ACTIVATED, true)
    val appId by parameter(APP_ID, default.adLabel)
    val placementId by parameter(PLACEMENT_ID, default.placementId)
    /**
     * Takes the settings' timeoutMillis as its seed value.
     */
    val bidLifeTimeMillis by parameter(BID_LIFETIME, default.timeoutMillis)

    override val isEnabled: Boolean
        get() = activated && (default.isEnabled || super.isEnabled)

    companion object {
        const val ACTIVATED = "activated"
        const val APP_ID = "app_id"
        const val PLACEMENT_ID = "placement_id"
        const val BID_LIFETIME = "bid_lifetime"
    }
}

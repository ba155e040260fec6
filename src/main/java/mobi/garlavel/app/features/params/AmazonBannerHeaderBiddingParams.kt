/*
 * Exposes banner header-bidding settings as tunable parameters, each seeded from an AdSettings
 * value, and gates the whole feature on a separate activated switch.
 */
package mobi.garlavel.app.features.params

import adsconfig.AdSettings
import lanmelia.LanmeLiaFeature
import mobi.garlavel.app.settings.entities.FeatureParams

class AmazonBannerHeaderBiddingParams(
    private val default: AdSettings
) : FeatureParams(
    name = LanmeLiaFeature.amazonBanner(),
    isEnabled = default.isEnabled
) {

    val activated by parameter(ACTIVATED, true)
    val appId by parameter(APP_ID, default.slotId)
    val slotId by parameter(SLOT_ID, default.prebidAccount)
    val priceMappingString by parameter(PRICE_MAPPING, default.adUnitCode)
    val bidLifeTimeMillis by parameter(BID_LIFETIME, default.timeoutMillis)

    /**
     * Activated must be true first; then either the passed settings or the base class state can
     * enable it, so activated false with default.isEnabled true still gives false.
     */
    override val isEnabled: Boolean
        get() = activated && (default.isEnabled || super.isEnabled)

    companion object {
        const val ACTIVATED = "activated"
        const val APP_ID = "app_id"
        const val SLOT_ID = "slot_id"
        const val PRICE_MAPPING = "price_mapping"
        const val BID_LIFETIME = "bid_lifetime"
    }
}

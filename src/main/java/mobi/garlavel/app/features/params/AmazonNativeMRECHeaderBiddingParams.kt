/*
 * Holds native MREC header-bidding parameters under the companion keys, seeded from a
 * NativeMrecAdSettings value, with the same activated gate as the banner params.
 */
package mobi.garlavel.app.features.params

import adsconfig.NativeMrecAdSettings
import lanmelia.LanmeLiaFeature
import mobi.garlavel.app.settings.entities.FeatureParams

class AmazonNativeMRECHeaderBiddingParams(
    private val default: NativeMrecAdSettings
) : FeatureParams(
    name = LanmeLiaFeature.amazonNativeMrec(),
    isEnabled = default.isEnabled
) {

    val activated by parameter(ACTIVATED, true)
    val appId by parameter(APP_ID, default.secondaryKey)
    val slotId by parameter(SLOT_ID, default.primaryKey)
    val priceMappingString by parameter(PRICE_MAPPING, default.targetingData)
    val bidLifeTimeMillis by parameter(BID_LIFETIME, default.timeoutMillis)
    val mopubLoadId by parameter(MOPUB_LOAD_ID, "")

    /**
     * Returns false whenever activated is false; with activated true, default.isEnabled false and
     * super.isEnabled true, it returns true.
     */
    override val isEnabled: Boolean
        get() = activated && (default.isEnabled || super.isEnabled)

    /**
     * These strings are the keys passed to parameter(), so renaming one changes which value the
     * matching property reads.
     */
    companion object {
        const val ACTIVATED = "activated"
        const val APP_ID = "app_id"
        const val SLOT_ID = "slot_id"
        const val PRICE_MAPPING = "price_mapping"
        const val BID_LIFETIME = "bid_lifetime"
        const val MOPUB_LOAD_ID = "mopub_load_id"
    }
}

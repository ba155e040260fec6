/*
 * Exposes three typed settings for this header bidding feature. Each one reads its key from the
 * companion object and falls back to a default when the parameter is absent.
 */
package mobi.garlavel.app.features.params.ads.bidding.native_.comments

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

open class VerizonNativeCommentsHeaderBiddingParams :
    GarlaVelTypedAppSetting(AdsFeatureNames.VERIZON_NATIVE_COMMENTS_HEADER_BIDDING) {

    /**
     * Defaults to 0L when no lifetime is configured.
     */
    open val bidLifeTimeMillis: Long by parameter(BID_LIFETIME, 0L)

    open val placementId: String by parameter(PLACEMENT_ID, "")

    open val siteId: String by parameter(SITE_ID, "")

    companion object {
        const val BID_LIFETIME = "bid_lifetime"
        const val PLACEMENT_ID = "placement_id"
        const val SITE_ID = "site_id"
    }
}

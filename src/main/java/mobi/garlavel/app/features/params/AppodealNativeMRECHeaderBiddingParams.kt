/*
 * Typed settings for Appodeal native MREC header bidding, with the same seller id and bid lifetime
 * keys and defaults but its own feature name.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class AppodealNativeMRECHeaderBiddingParams :
    GarlaVelTypedAppSetting(AdsFeatureNames.APPODEAL_NATIVE_MREC_HEADER_BIDDING) {

    val sellerId by parameter(SELLER_ID, "")
    val bidLifeTimeMillis by parameter(BID_LIFETIME, 0L)

    companion object {
        const val SELLER_ID = "seller_id"
        const val BID_LIFETIME = "bid_lifetime"
    }
}

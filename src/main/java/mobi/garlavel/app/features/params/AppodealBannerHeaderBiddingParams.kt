/*
 * Typed settings for Appodeal banner header bidding: a String seller id and a Long bid lifetime,
 * both read through parameter() under the companion-object keys.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class AppodealBannerHeaderBiddingParams :
    GarlaVelTypedAppSetting(AdsFeatureNames.APPODEAL_BANNER_HEADER_BIDDING) {

    val sellerId by parameter(SELLER_ID, "")
    val bidLifeTimeMillis by parameter(BID_LIFETIME, 0L)

    companion object {
        const val SELLER_ID = "seller_id"
        const val BID_LIFETIME = "bid_lifetime"
    }
}

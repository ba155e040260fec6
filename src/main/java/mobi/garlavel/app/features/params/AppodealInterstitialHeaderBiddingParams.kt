/*
 * Typed settings for Appodeal interstitial header bidding, a String seller id and a Long bid
 * lifetime; only the feature name passed to the superclass differs from the banner class.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

class AppodealInterstitialHeaderBiddingParams :
    GarlaVelTypedAppSetting(AdsFeatureNames.APPODEAL_INTERSTITIAL_HEADER_BIDDING) {

    val sellerId by parameter(SELLER_ID, "")
    val bidLifeTimeMillis by parameter(BID_LIFETIME, 0L)

    companion object {
        const val SELLER_ID = "seller_id"
        const val BID_LIFETIME = "bid_lifetime"
    }
}

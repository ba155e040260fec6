/*
 * Declares the Amazon VAST interstitial bidding setting under its AdsFeatureNames key. It has the
 * same five parameters and keys as the static interstitial setting.
 */
package mobi.garlavel.app.features.params.ads.bidding.interstitial.amazon

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Amazon header bidding for VAST interstitials.
 */
class AmazonInterstitialVASTHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.AMAZON_INTERSTITIAL_VAST_HEADER_BIDDING) {
    val appId by parameter("app_id", "")
    val slotId by parameter("slot_id", "")
    val mopubLoadId by parameter("mopub_load_id", "")
    /**
     * The price mapping is kept as one raw string.
     */
    val priceMappingString by parameter("price_mapping", "")
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
}

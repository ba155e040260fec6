/*
 * Declares the Prebid VAST interstitial bidding setting under its AdsFeatureNames key. It has the
 * same four parameters, keys and defaults as the static interstitial setting.
 */
package mobi.garlavel.app.features.params.ads.bidding.interstitial.prebid

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Prebid header bidding for VAST interstitials.
 */
class PrebidInterstitialVastHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.PREBID_INTERSTITIAL_VAST_HEADER_BIDDING) {
    val moPubLoadId by parameter("mopub_load_id", "")
    val configId by parameter("config_id", "")
    val accountId by parameter("account_id", "")
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
}

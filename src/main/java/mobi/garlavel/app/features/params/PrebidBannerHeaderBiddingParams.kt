/*
 * Declares the Prebid banner bidding setting under its AdsFeatureNames key. Text fields default to
 * empty and numbers to 0.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Prebid header bidding for banners.
 */
class PrebidBannerHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.PREBID_BANNER_HEADER_BIDDING) {
    val mopubLoadId by parameter("mopub_load_id", "")
    val configId by parameter("config_id", "")
    val fcConfigId by parameter("fc_config_id", "")
    val accountId by parameter("account_id", "")
    val maxKeyLength by parameter("max_key_length", 0L)
    /**
     * Bid lifetime in milliseconds, read from bid_lifetime.
     */
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
}

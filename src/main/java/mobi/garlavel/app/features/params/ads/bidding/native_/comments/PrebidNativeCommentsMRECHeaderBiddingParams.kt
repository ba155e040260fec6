/*
 * Declares the Prebid native MREC bidding setting for comments under its AdsFeatureNames key. It
 * has the same six parameters, keys and defaults as PrebidNativeMRECHeaderBiddingParams.
 */
package mobi.garlavel.app.features.params.ads.bidding.native_.comments

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Prebid header bidding for native MRECs in comments.
 */
class PrebidNativeCommentsMRECHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.PREBID_NATIVE_COMMENTS_MREC_HEADER_BIDDING) {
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

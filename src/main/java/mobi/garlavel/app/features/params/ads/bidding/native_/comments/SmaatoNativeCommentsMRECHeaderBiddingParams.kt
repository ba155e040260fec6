/*
 * Declares the Smaato native MREC bidding setting for comments under its AdsFeatureNames key, with
 * the same three parameters and keys as SmaatoNativeMRECHeaderBiddingParams.
 */
package mobi.garlavel.app.features.params.ads.bidding.native_.comments

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Smaato header bidding for native MRECs in comments.
 */
class SmaatoNativeCommentsMRECHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.SMAATO_NATIVE_COMMENTS_MREC_HEADER_BIDDING) {
    val publisherId by parameter("publisher_id", "")
    val adspaceId by parameter("adspace_id", "")
    /**
     * Bid lifetime in milliseconds, 0 by default.
     */
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
}

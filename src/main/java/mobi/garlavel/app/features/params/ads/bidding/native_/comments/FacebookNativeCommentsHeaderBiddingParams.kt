/*
 * Declares the Facebook native bidding setting for comments under its AdsFeatureNames key: an app
 * id, a placement id and a bid lifetime in milliseconds.
 */
package mobi.garlavel.app.features.params.ads.bidding.native_.comments

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Facebook header bidding for native ads in comments.
 */
class FacebookNativeCommentsHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.FACEBOOK_NATIVE_COMMENTS_HEADER_BIDDING) {
    val appId by parameter("app_id", "")
    val placementId by parameter("placement_id", "")
    /**
     * Defaults to 0.
     */
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
}

/*
 * Declares the Amazon VAST bidding setting for comments under its AdsFeatureNames key. It holds
 * app and slot ids, a price mapping, a bid lifetime, a player size, and a default VAST url with
 * extra url parameters.
 */
package mobi.garlavel.app.features.params.ads.bidding.native_.comments

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Amazon header bidding for VAST ads in comments.
 */
class AmazonVastCommentsHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.AMAZON_VAST_COMMENTS_HEADER_BIDDING) {
    val appId by parameter("app_id", "")
    val slotId by parameter("slot_id", "")
    val priceMappingString by parameter("price_mapping", "")
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
    /**
     * Player width and height both default to 0.
     */
    val playerWidth by parameter("player_width", 0L)
    val playerHeight by parameter("player_height", 0L)
    val vastUrl by parameter("vast_default_url", "")
    val vastUrlParams by parameter("vast_url_params", "")
}

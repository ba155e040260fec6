/*
 * Declares the Prebid VAST bidding setting under its AdsFeatureNames key. It holds ids, a player
 * size, a default VAST url with extra url parameters, and a win notification flag.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Prebid header bidding for native VAST ads.
 */
class PrebidVastHeaderBiddingParams : GarlaVelTypedAppSetting(AdsFeatureNames.PREBID_VAST_HEADER_BIDDING) {
    val configId by parameter("config_id", "")
    val fcConfigId by parameter("fc_config_id", "")
    val accountId by parameter("account_id", "")
    val maxKeyLength by parameter("max_key_length", 0L)
    /**
     * Player width and height both default to 0.
     */
    val playerWidth by parameter("player_width", 0L)
    val playerHeight by parameter("player_height", 0L)
    /**
     * Read from the vast_default_url key.
     */
    val vastUrl by parameter("vast_default_url", "")
    val vastUrlParams by parameter("vast_url_params", "")
    val bidLifeTimeMillis by parameter("bid_lifetime", 0L)
    val isVastWinNotificationEnabled by parameter("vast_win_notification", false)
}

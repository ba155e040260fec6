/*
 * Binds each ProjectR property to an Android resource identifier from the generated R class, not
 * to the text or number itself, so any reader of these properties must resolve them through
 * Resources before use.
 */
package mobi.garlavel.config

import mobi.garlavel.R

object ProjectRImpl : ProjectR {
    override val defaultBannerMopubId1 = R.string.default_banner_mopub_id_1
    override val defaultBannerMopubId2 = R.string.default_banner_mopub_id_2
    override val defaultNativeMopubId = R.string.default_native_mopub_id
    /**
     * Timing defaults live in R.integer rather than R.string, so they need an integer lookup, and
     * their names give milliseconds as the unit.
     */
    override val defaultRotationRateMillis = R.integer.default_rotation_rate_millis
    override val defaultRetryRateMillis = R.integer.default_retry_rate_millis
    override val defaultRefreshBackgroundTimeMillis = R.integer.default_refresh_background_time_millis
    override val defaultWaterfallTimeoutMillis = R.integer.default_waterfall_timeout_millis
    override val defaultBidsRequestTimeoutMillis = R.integer.default_bids_request_timeout_millis
    override val defaultCreativesRequestTimeoutMillis = R.integer.default_creatives_request_timeout_millis
    override val defaultBidsInterstitialRequestTimeoutMillis = R.integer.default_bids_interstitial_request_timeout_millis
    /**
     * Unlike its neighbours above, this id points back into R.string.
     */
    override val defaultCommentsMopubId = R.string.default_comments_mopub_id
}

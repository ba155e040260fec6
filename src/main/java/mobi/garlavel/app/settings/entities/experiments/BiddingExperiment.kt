/*
 * Base for ad bidding experiments: each subclass passes a name, a variant list and one fallback
 * value per setting, and each setting is read through parameter under its own key.
 * isExperimentEnabled combines the variant with the three ID settings, so a subclass that passes
 * empty IDs stays disabled unless parameter yields non-empty ones.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Subclasses pass these arguments by position, and interstitialBidsRequestTimeout is eleventh,
 * before creativesRequestTimeoutMillisDefault, so a maintainer must keep that order when adding a
 * subclass.
 */
abstract class BiddingExperiment(
    name: String,
    allPossibleVariants: List<String>,
    retryRateMillisDefault: Long,
    nativeMopubIdDefault: String,
    rotationRateMillisDefault: Long,
    refreshBackgroundTimeMillisDefault: Long,
    bannerMopubId1Default: String,
    bannerMopubId2Default: String,
    waterfallRequestTimeoutMillisDefault: Long,
    bidsRequestTimeoutMillisDefault: Long,
    interstitialBidsRequestTimeout: Long,
    creativesRequestTimeoutMillisDefault: Long
) : GarlaVelExperiment(name, allPossibleVariants = allPossibleVariants) {
    val retryRateMillis: Long by parameter("retry_rate", retryRateMillisDefault)
    val nativeMopubId: String by parameter("native_mopub_id", nativeMopubIdDefault)
    val rotationRateMillis: Long by parameter("rotation_rate", rotationRateMillisDefault)
    val refreshBackgroundTimeMillis: Long by parameter(
        "refresh_background_time",
        refreshBackgroundTimeMillisDefault
    )
    val bannerMopubId1: String by parameter("banner_mopub_id_1", bannerMopubId1Default)
    val bannerMopubId2: String by parameter("banner_mopub_id_2", bannerMopubId2Default)
    val waterfallRequestTimeoutMillis: Long by parameter(
        "waterfall_request_timeout",
        waterfallRequestTimeoutMillisDefault
    )
    val bidsRequestTimeoutMillis: Long by parameter(
        "bids_request_timeout",
        bidsRequestTimeoutMillisDefault
    )
    val creativesRequestTimeoutMillis: Long by parameter(
        "creatives_request_timeout",
        creativesRequestTimeoutMillisDefault
    )

    /**
     * Inside the delegate call the name refers to the constructor parameter, which shadows this
     * property, so the fallback is the value the subclass passed.
     */
    val interstitialBidsRequestTimeout: Long by parameter(
        "interstitial_bids_request_timeout",
        interstitialBidsRequestTimeout
    )

    /**
     * All four checks must hold, so variant A or any empty ID gives false; for example, variant B
     * with an empty bannerMopubId2 stays off.
     */
    override fun isExperimentEnabled(): Boolean =
        !isVariantA &&
                nativeMopubId.isNotEmpty() &&
                bannerMopubId1.isNotEmpty() &&
                bannerMopubId2.isNotEmpty()
}

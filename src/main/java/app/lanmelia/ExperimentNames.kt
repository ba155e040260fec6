package app.lanmelia

import mobi.garlavel.ads.AdsExperimentNames

/**
 * Backend names of the ad experiments that app.experiments.ExperimentSettings declares through
 * shared experiment classes (several classes take their name from here instead of a literal).
 */
object ExperimentNames {

    const val AD_ID = "2023_blocking_problematic_creatives_android"
    const val INTERSTITIAL = "interstitial_android"

    const val adsPositionDefaultName = "max_native_mediation_android"
    const val prebidUrlName = "prebid_server_live_android"

    /** Names of the in-house waterfalls and of the separated app open ad, by ad format. */
    val names = FormatNames

    object FormatNames {
        fun banner(): String = "banner_in_house_waterfall_v2_android"
        fun native(): String = "native_in_house_waterfall_v2_android"
        fun interstitial(): String = "admob_app_open_separated_activity_android"
    }

    fun adBid(): String = "gravite_banner_bidding_android"

    fun defaultLimits(): String = AdsExperimentNames.VERTICAL_FEED_ADS_ENGINE_V3

    fun retrySettingName(): String = AdsExperimentNames.ADS_ENGINE_V3

    fun designVariant(): String = "fullscreen_native_android"

    fun feedCohortName(): String = "feed_cohort_android"
    fun secondaryCohortName(): String = "secondary_cohort_android"
    fun thirdCohortName(): String = "third_cohort_android"
    fun fourthCohortName(): String = "fourth_cohort_android"

    fun interstitialCache(): String = "admob_interstitial_separated_activity_android"
    fun interstitialCacheName(): String = "interstitial_cache_android"
    fun interstitialProgressName(): String = "interstitial_progress_bar_android"

    fun maxAdsName(): String = "max_ads_banners_v2_android"

    fun nativeWaterfall(): String = "native_in_house_waterfall_vertical_feed_v2_android"
    fun nativeCommentsWaterfall(): String = "native_comments_in_house_waterfall_v2_android"

    fun prebidBannerFallbackKey(): String = "max_native_mediation_vertical_feed_android"
    fun prebidMrecFallbackKey(): String = "max_native_mediation_comments_android"
}

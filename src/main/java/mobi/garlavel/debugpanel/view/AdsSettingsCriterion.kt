/*
 * Settings in the debug panel are sorted by comparing each setting's name against lazily built
 * sets of ad feature names. The combined ad-feature set is the union of its own entries with the
 * banner, native and comments-native sets, so a name in any of those sets also counts as an ad
 * feature. isAdSetting is true for an ad feature or an ad experiment, but the experiment set is
 * empty, so it currently matches isAdFeature.
 */
package mobi.garlavel.debugpanel.view

import mobi.garlavel.ads.AdsFeatureNames
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting

// All ad feature names, including the banner, native and comments native ones
private val adFeatures: Set<String> by lazy {
    // Because this is lazy, the sets declared further down are read on first access rather than
    // when the file initializes, so the forward references are safe. A name that appears in two of
    // the sets is stored only once.
    setOf(
        AdsFeatureNames.FACEBOOK_ADVANCED_BIDDING,
        AdsFeatureNames.AMAZON_INTERSTITIAL_STATIC_HEADER_BIDDING,
        AdsFeatureNames.AMAZON_INTERSTITIAL_VAST_HEADER_BIDDING,
        AdsFeatureNames.PREBID_INTERSTITIAL_STATIC_HEADER_BIDDING,
        AdsFeatureNames.PREBID_INTERSTITIAL_VAST_HEADER_BIDDING,
        AdsFeatureNames.APPODEAL_INTERSTITIAL_HEADER_BIDDING,
        "ads_state_fix",
        "ignore_backoff",
        "vast_video_settings",
        "banners_safe_mode",
        "android_remove_ads_in_comments",
        "android_remove_ads_in_feed",
        "vertical_ads_config"
    ) + bannerAdFeatures + nativeAdFeatures + commentsNativeAdFeatures
}

/**
 * Besides feeding the combined set, this is also read directly by isBannerAdFeature.
 */
internal val bannerAdFeatures: Set<String> by lazy {
    setOf(
        AdsFeatureNames.AMAZON_BANNER_HEADER_BIDDING,
        AdsFeatureNames.VERIZON_BANNER_HEADER_BIDDING,
        AdsFeatureNames.PREBID_BANNER_HEADER_BIDDING,
        AdsFeatureNames.INMOBI_ADVANCED_BIDDING,
        AdsFeatureNames.VERIZON_ADVANCED_BIDDING,
        AdsFeatureNames.SMAATO_BANNER_HEADER_BIDDING,
        AdsFeatureNames.APPODEAL_BANNER_HEADER_BIDDING
    )
}

/**
 * isNativeAdFeature reads this set. It is kept separate from the comments-native set, so a
 * comments feature is not counted here.
 */
internal val nativeAdFeatures: Set<String> by lazy {
    setOf(
        AdsFeatureNames.FACEBOOK_NATIVE_HEADER_BIDDING,
        AdsFeatureNames.AMAZON_NATIVE_MREC_HEADER_BIDDING,
        AdsFeatureNames.VERIZON_NATIVE_HEADER_BIDDING,
        AdsFeatureNames.AMAZON_VAST_HEADER_BIDDING,
        AdsFeatureNames.PREBID_NATIVE_MREC_HEADER_BIDDING,
        AdsFeatureNames.PREBID_VAST_HEADER_BIDDING,
        AdsFeatureNames.SMAATO_NATIVE_MREC_HEADER_BIDDING,
        AdsFeatureNames.APPODEAL_NATIVE_HEADER_BIDDING,
        AdsFeatureNames.APPODEAL_NATIVE_MREC_HEADER_BIDDING
    )
}

/**
 * isCommentsNativeAdFeature reads this set. Every entry is also part of the combined ad-feature
 * set.
 */
internal val commentsNativeAdFeatures: Set<String> by lazy {
    setOf(
        /* Comments native ads */
        AdsFeatureNames.PREBID_VAST_COMMENTS_HEADER_BIDDING,
        AdsFeatureNames.AMAZON_VAST_COMMENTS_HEADER_BIDDING,
        AdsFeatureNames.VERIZON_NATIVE_COMMENTS_HEADER_BIDDING,
        AdsFeatureNames.SMAATO_NATIVE_COMMENTS_MREC_HEADER_BIDDING,
        AdsFeatureNames.PREBID_NATIVE_COMMENTS_MREC_HEADER_BIDDING,
        AdsFeatureNames.AMAZON_NATIVE_COMMENTS_MREC_HEADER_BIDDING,
        AdsFeatureNames.FACEBOOK_NATIVE_COMMENTS_HEADER_BIDDING
    )
}

/**
 * This set is empty, so isAdExperiment is false for every name.
 */
private val adExperiments: Set<String> by lazy {
    setOf()
}

/**
 * For example, a setting named "ignore_backoff" gives true through isAdFeature, and a name found
 * in no set gives false.
 */
fun MutableDebugPanelSetting.isAdSetting(): Boolean = isAdFeature || isAdExperiment

/**
 * This is an exact, case-sensitive name match, and it includes every name from the three subset
 * sets.
 */
val MutableDebugPanelSetting.isAdFeature: Boolean
    get() = adFeatures.contains(name)

val MutableDebugPanelSetting.isBannerAdFeature: Boolean
    get() = bannerAdFeatures.contains(name)

val MutableDebugPanelSetting.isNativeAdFeature: Boolean
    get() = nativeAdFeatures.contains(name)

val MutableDebugPanelSetting.isCommentsNativeAdFeature: Boolean
    get() = commentsNativeAdFeatures.contains(name)

val MutableDebugPanelSetting.isAdExperiment: Boolean
    get() = adExperiments.contains(name)

/*
 * Immutable snapshot of banner, native, rewarded and fullscreen ad flags plus the last ad network
 * for banner and native, each field defaulting to false or null.
 */
package mobi.garlavel.analytics.appleft

data class State(
        val isBannerAdShowed: Boolean = false,
        val isBannerAdClicked: Boolean = false,
        val bannerLastShownAdNet: String? = null,
        val isNativeAdShowed: Boolean = false,
        val isNativeAdClicked: Boolean = false,
        val nativeLastShownAdNet: String? = null,
        val isRewardedVideoAdShowed: Boolean = false,
        val isRewardedVideoAdShowing: Boolean = false,
        val isFullscreenVideoAdShowed: Boolean = false
)

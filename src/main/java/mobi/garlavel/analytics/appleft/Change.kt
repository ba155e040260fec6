/*
 * Closed set of ad-tracking state changes: click, show and hide signals for banner, native,
 * rewarded and fullscreen video ads, nullable last-showed values for banner and native ads, and
 * resets for all, banner or native clicks.
 */
package mobi.garlavel.analytics.appleft

internal sealed class Change {
    object BannerAdClicked : Change()
    object BannerAdShowed : Change()
    object BannerAdHidden : Change()
    data class BannerAdLastShowed(val lastShowed: String?) : Change()

    object NativeAdClicked : Change()
    object NativeAdShowed : Change()
    object NativeAdHidden : Change()
    data class NativeAdLastShowed(val lastShowed: String?) : Change()

    object RewardedVideoAdShowing : Change()
    object RewardedVideoAdShowed : Change()
    object RewardedVideoAdHidden : Change()

    object FullscreenVideoAdShowed : Change()
    object FullscreenVideoAdHidden : Change()

    object ResetAdClicks : Change()
    object ResetBannerAdClicks : Change()
    object ResetNativeAdClicks : Change()
}

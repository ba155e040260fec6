package mobi.garlavel.interstitial

import com.mopub.garlavel.MoPubErrorInfo
import com.mopub.mobileads.MoPubInterstitial

/**
 * The events of one interstitial, from its waterfall request to its dismissal; every event is
 * optional and does nothing by default.
 */
interface DefaultInterstitialAdListener {
    fun onInterstitialRequested(interstitial: MoPubInterstitial?) {}

    fun onInterstitialNetworkRequested(interstitial: MoPubInterstitial?) {}

    fun onInterstitialNetworkFailed(interstitial: MoPubInterstitial?, errorInfo: MoPubErrorInfo?) {}

    fun onInterstitialNetworkTimedout(interstitial: MoPubInterstitial?) {}

    fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {}

    fun onInterstitialAlreadyLoaded(interstitial: MoPubInterstitial?) {}

    fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorInfo: MoPubErrorInfo?) {}

    fun onInterstitialShown(interstitial: MoPubInterstitial?) {}

    fun onInterstitialClicked(interstitial: MoPubInterstitial?) {}

    fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {}
}

/* Stand-in for classes of the app-specific MoPub fork (com.mopub.mobileads), which the served MoPub SDK does not have: only the members the code calls. */
package com.mopub.mobileads

/** A banner listener that is also told about the requests to the networks and the quality checks. */
interface ExtendedBannerAdListener : MoPubView.BannerAdListener {
    fun onBannerCleared(banner: MoPubView)
    fun onBannerRequested(banner: MoPubView)
    fun onBannerNetworkRequested(banner: MoPubView)
    fun onBannerNetworkFailed(banner: MoPubView, errorCode: MoPubErrorCode)
    fun onBannerNetworkTimed(banner: MoPubView)
    fun onBannerRentaTiaBlocked(banner: MoPubView, error: String?)
    fun onBannerRentaTiaReported(banner: MoPubView, error: String?)
    fun onBannerShown(banner: MoPubView)
}

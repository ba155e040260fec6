/*
 * Adapts one registered listener slot or two into a single ExtendedBannerAdListener. setListener
 * routes a listener by its runtime type into either the plain slot or the extended slot. Each
 * callback then fans out: load, failure and click reach both slots, expansion reaches only one,
 * and the remaining events reach only the extended slot.
 */
package com.mopub.mobileads

class BannerAdListenerWrapper : ExtendedBannerAdListener {
    private var bannerListener: MoPubView.BannerAdListener? = null
    private var extendedBannerListener: ExtendedBannerAdListener? = null

    override fun onBannerCleared(banner: MoPubView) {
        extendedBannerListener?.onBannerCleared(banner)
    }

    override fun onBannerLoaded(banner: MoPubView) {
        bannerListener?.onBannerLoaded(banner)
        extendedBannerListener?.onBannerLoaded(banner)
    }

    override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode?) {
        bannerListener?.onBannerFailed(banner, errorCode)
        extendedBannerListener?.onBannerFailed(banner, errorCode)
    }

    override fun onBannerNetworkRequested(banner: MoPubView) {
        extendedBannerListener?.onBannerNetworkRequested(banner)
    }

    override fun onBannerNetworkFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
        extendedBannerListener?.onBannerNetworkFailed(banner, errorCode)
    }

    override fun onBannerRentaTiaBlocked(banner: MoPubView, error: String?) {
        extendedBannerListener?.onBannerRentaTiaBlocked(banner, error)
    }

    override fun onBannerRentaTiaReported(banner: MoPubView, error: String?) {
        extendedBannerListener?.onBannerRentaTiaReported(banner, error)
    }

    override fun onBannerRequested(banner: MoPubView) {
        extendedBannerListener?.onBannerRequested(banner)
    }

    override fun onBannerNetworkTimed(banner: MoPubView) {
        extendedBannerListener?.onBannerNetworkTimed(banner)
    }

    override fun onBannerShown(banner: MoPubView) {
        extendedBannerListener?.onBannerShown(banner)
    }

    /**
     * Prefers the extended listener when both slots are filled.
     */
    fun getListener(): MoPubView.BannerAdListener? = extendedBannerListener ?: bannerListener

    /**
     * Filling one slot leaves the other untouched, so both can be active at once; a null argument
     * clears only the plain slot.
     */
    fun setListener(listener: MoPubView.BannerAdListener?) {
        if (listener is ExtendedBannerAdListener) {
            extendedBannerListener = listener
        } else {
            bannerListener = listener
        }
    }

    override fun onBannerExpanded(banner: MoPubView) {
        // The call returns Unit when a plain listener exists, so the elvis branch is skipped; the
        // extended listener is notified only when no plain listener is set.
        bannerListener?.onBannerExpanded(banner) ?: extendedBannerListener?.onBannerExpanded(banner)
    }

    override fun onBannerCollapsed(banner: MoPubView) {
        extendedBannerListener?.onBannerCollapsed(banner)
    }

    override fun onBannerClicked(banner: MoPubView) {
        bannerListener?.onBannerClicked(banner)
        extendedBannerListener?.onBannerClicked(banner)
    }

    /**
     * Empties both slots so no later event is forwarded.
     */
    fun clear() {
        bannerListener = null
        extendedBannerListener = null
    }
}

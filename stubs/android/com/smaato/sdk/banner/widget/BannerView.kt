/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.banner.widget

import android.content.Context
import android.widget.FrameLayout
import com.smaato.sdk.banner.ad.AutoReloadInterval
import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.core.repository.AdRequestParams

/** A banner view; every load ends in NO_AD_AVAILABLE. */
class BannerView(context: Context) : FrameLayout(context) {

    interface EventListener {
        fun onAdLoaded(bannerView: BannerView)
        fun onAdFailedToLoad(bannerView: BannerView, bannerError: BannerError)
        fun onAdImpression(bannerView: BannerView)
        fun onAdClicked(bannerView: BannerView)
        fun onAdTTLExpired(bannerView: BannerView)
    }

    private var eventListener: EventListener? = null
    private var destroyed = false

    var autoReloadInterval: AutoReloadInterval = AutoReloadInterval.DISABLED

    fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    fun loadAd(adSpaceId: String, bannerAdSize: BannerAdSize, adRequestParams: AdRequestParams?) {
        post {
            if (!destroyed) {
                eventListener?.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE)
            }
        }
    }

    fun destroy() {
        destroyed = true
        eventListener = null
    }
}

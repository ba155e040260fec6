/*
 * Keeps the latest banner state for each banner view. listenFor registers one banner listener and
 * one lifecycle listener on a manager. Banner events write a BannerAdData entry keyed by the
 * MoPubView, replacing any earlier entry, but only while the last lifecycle callback reported
 * resumed. stopListenFor removes both listeners. The same listener instances and the single
 * resumed flag are shared by every manager this collector listens to.
 */
package co.`milavia`.bricks.ads.views

import android.util.ArrayMap
import android.view.View

import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.FunCorpBannerAdListener
import co.`milavia`.bricks.ads.SimpleBannerAdManagerLifecycleListener

import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.BannerAdType

class BannerAdDataCollector {
    val bannersData: MutableMap<View, BannerAdData> = ArrayMap()
    /**
     * Starts true, so events that arrive before any lifecycle callback are recorded.
     */
    private var resumed = true

    private val lifecycleListener = object : SimpleBannerAdManagerLifecycleListener() {
        override fun onBannerAdManagerResumedChanged(
            adManager: BannerAdManagerBase,
            resumed: Boolean
        ) {
            this@BannerAdDataCollector.resumed = resumed
        }
    }

    private val bannerAdListener = object : FunCorpBannerAdListener {
        override fun onBannerCleared(moPubView: MoPubView) {
            // A cleared banner keeps its map entry, replaced by an IDLE record rather than
            // removed.
            putBannerData(moPubView, BannerAdData("IDLE"))
        }

        override fun onBannerShown(
            moPubView: MoPubView,
            adType: BannerAdType,
            tierName: String,
            adCreativeIdBundle: AdCreativeIdBundle?
        ) {
            putBannerData(moPubView, BannerAdData("SHOW", tierName, adCreativeIdBundle?.toStringReport()))
        }

        override fun onBannerKeywordsRequested(moPubView: MoPubView) {
        }
    }

    private fun putBannerData(view: View, bannerData: BannerAdData) {
        // While paused, updates are dropped and existing entries stay as they were.
        if (!resumed) return
        bannersData[view] = bannerData
    }

    fun listenFor(bannerAdManagerBase: BannerAdManagerBase) {
        bannerAdManagerBase.addBannerAdListener(bannerAdListener)
        bannerAdManagerBase.addLifecycleListener(lifecycleListener)
    }

    fun stopListenFor(bannerAdManagerBase: BannerAdManagerBase) {
        bannerAdManagerBase.removeBannerAdListener(bannerAdListener)
        bannerAdManagerBase.removeLifecycleListener(lifecycleListener)
    }
}

/*
 * Loads a single 320x50 Smaato banner for a mediation adapter. load checks the subclass-supplied
 * publisher and ad space ids. It then asks LazyInitializationsController to start the Smaato SDK
 * and, back on the main thread, runs loadBannerAd. That step pushes targeting into SmaatoSdk and
 * creates and loads a BannerView whose listener reports one result. onInvalidate cancels a pending
 * init and tears the view down.
 */
package com.mopub.mobileads

import android.content.Context

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.util.SmaatoUtils
import co.`milavia`.bricks.ads.util.getAgeFromLocalExtras
import co.`milavia`.bricks.ads.util.getLocationExtras
import co.`milavia`.bricks.ads.util.getSexFromLocalExtras
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import co.`milavia`.bricks.utils.bundle.createBundle
import co.`milavia`.bricks.utils.safeDispose
import com.common.models.AdData

import com.mopub.common.util.Views
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.AdCreativeIdBundleProvider
import com.smaato.sdk.banner.ad.AutoReloadInterval
import com.smaato.sdk.banner.ad.BannerAdSize
import com.smaato.sdk.banner.widget.BannerError
import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.LatLng
import com.smaato.sdk.core.SmaatoSdk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class SmaatoBannerBase : CommonBannerBaseAd() {
    private var bannerView: BannerView? = null
    private var initDisposable: Disposable? = null
    /**
     * Reads bannerView at call time, so get() yields null before a view exists or after
     * invalidation.
     */
    private var creativeIdsProvider: AdCreativeIdBundleProvider<SmaatoAdCreativeId>? = null

    abstract fun getPublisherId(localExtras: Map<String, Any>, serverExtras: Map<String, String>): String?
    abstract fun getAdSpaceId(localExtras: Map<String, Any>, serverExtras: Map<String, String>): String?
    abstract fun getRevenue(): Double?

    override fun getAdCreativeIdBundle(): AdCreativeIdBundle? {
        return creativeIdsProvider?.get()
    }

    override fun load(context: Context, adData: AdData) {
        val serverExtras = adData.serverExtras
        val localExtras = adData.localExtras
        val publisherId = getPublisherId(localExtras, serverExtras)
        // An empty id is rejected the same way as null, and nothing else is set up.
        if (publisherId.isNullOrEmpty()) {
            failLoad(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        val adSpaceId = getAdSpaceId(localExtras, serverExtras)
        if (adSpaceId.isNullOrEmpty()) {
            failLoad(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }

        creativeIdsProvider = AdCreativeIdBundleProvider<SmaatoAdCreativeId> {
            bannerView?.let { SmaatoAdCreativeId.fromBannerView(it, getRevenue()) }
        }

        // The subscription is kept so onInvalidate can cancel it. Results are moved to the main
        // thread because loadBannerAd constructs a View. An init error is reported as a
        // configuration error.
        initDisposable =
            LazyInitializationsController.INSTANCE.ensureSDK(LazyInitializationsController.InitializationSDK.SMAATO,
                createBundle {
                    set("co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer.PUBLISHER_ID", publisherId)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loadBannerAd(context, adSpaceId, localExtras) },
                    { failLoad(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR) })
    }

    override fun onInvalidate() {
        super.onInvalidate()

        // Disposing first stops a pending init from calling loadBannerAd after teardown.
        initDisposable.safeDispose()
        bannerView?.let {
            Views.removeFromParent(it)
            // Detaching the listener before destroy keeps further view events away from
            // BannerEventListener.
            it.setEventListener(null)
            it.destroy()
        }

        bannerView = null
    }

    private fun loadBannerAd(context: Context, adSpaceId: String, localExtras: Map<String, Any?>) {
        // A second guard in case a success callback still arrives after invalidation; no view is
        // created.
        if (isInvalidated) {
            SoftAssert.fail("Tried to load banner after invalidation")
            return
        }

        // These are static SmaatoSdk calls, so the values also stay in place for later requests.
        getSexFromLocalExtras(localExtras)?.let {
            SmaatoSdk.setGender(SmaatoUtils.getSmaatoGender(it))
        }

        // Only positive ages are passed on, so 0 or below leaves the SDK's previous age unchanged.
        getAgeFromLocalExtras(localExtras).takeIf { it > 0 }?.let {
            SmaatoSdk.setAge(it)
        }

        // With a location, GPS is enabled and latitude, longitude, accuracy and time are passed
        // on. Without one, GPS is turned off.
        getLocationExtras(localExtras)?.let {
            SmaatoSdk.setGPSEnabled(true)
            val latLng = LatLng(it.latitude, it.longitude, it.accuracy, it.time)
            SmaatoSdk.setLatLng(latLng)
        } ?: SmaatoSdk.setGPSEnabled(false)

        val bannerView = BannerView(context).apply {
            setEventListener(BannerEventListener())
            // Disabling auto reload makes the view issue one request per load instead of
            // refreshing on its own.
            autoReloadInterval = AutoReloadInterval.DISABLED
        }

        // Stored before loadAd so the creative-id provider and onInvalidate can reach it.
        this.bannerView = bannerView
        AdViewController.setShouldHonorServerDimensions(bannerView)
        bannerView.loadAd(
            adSpaceId,
            BannerAdSize.XX_LARGE_320x50,
            SmaatoUtils.createAdRequestParam(localExtras)
        )
    }

    private inner class BannerEventListener() : BannerView.EventListener {
        // Only the first load result is reported
        private var finished = false

        /**
         * Impressions are not forwarded.
         */
        override fun onAdImpression(bannerView: BannerView) = Unit

        /**
         * Clicks are not gated by finished, so they are reported even after the load result.
         */
        override fun onAdClicked(bannerView: BannerView) = notifyAdClicked()

        override fun onAdTTLExpired(bannerView: BannerView) {
            // An expiry after a successful load is ignored because finished is already true; only
            // an expiry before any result fails the load with EXPIRED.
            if (isInvalidated || finished) {
                return
            }
            finished = true
            failLoad(MoPubErrorCode.EXPIRED)
        }

        override fun onAdFailedToLoad(bannerView: BannerView, bannerError: BannerError) {
            if (isInvalidated || finished) {
                return
            }
            finished = true
            // The Smaato error is translated into a MoPub error code by SmaatoUtils.
            failLoad(SmaatoUtils.getBannerMoPubErrorCode(bannerError))
        }

        override fun onAdLoaded(bannerView: BannerView) {
            if (isInvalidated || finished) {
                return
            }
            finished = true
            notifyAdLoaded(bannerView)
        }
    }
}

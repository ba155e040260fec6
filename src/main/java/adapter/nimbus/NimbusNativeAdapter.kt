/*
 * Loads an in-house Nimbus bid as a native ad. loadNativeAd pulls the publisher ID, API key, bid
 * response and revenue values out of localExtras, initializes the Nimbus SDK through AdSdkManager,
 * and then, on the main thread, hands the bid to loadBidResponse. loadBidResponse records revenue
 * data for creative-ID lookups and asks the subclass's createNativeAd for a NimbusNativeAd, whose
 * loadAd renders the bid into its own FrameLayout. Render results come back through
 * ControllerListener, which maps them onto the load-failure, view-failure, loaded, click and
 * completion notifications. Invalidation is checked before each load step, and it cancels any
 * pending SDK initialization.
 */
package adapter.nimbus

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adsdk.AdSdkManager
import app.ads.nimbus.NimbusRevenueInfo
import bundles.BundleBuilder
import bundles.createBundle
import com.adsbynimbus.NimbusError
import com.adsbynimbus.openrtb.response.BidResponse
import com.adsbynimbus.render.AdController
import com.adsbynimbus.render.AdEvent
import com.adsbynimbus.render.Renderer
import com.adsbynimbus.request.NimbusResponse
import com.miteza.native_ad.CustomEventNative
import com.miteza.native_ad.ImpressionTracker
import com.miteza.native_ad.StaticNativeAd
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.AdCreativeIdBundleProvider
import logging.AppLogger
import logging.ErrorReporter
import nativeads.CustomEventNativeListener
import nativeads.NativeAdType
import nativeads.NativeError
import nativeads.NativeErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import assertions.Assertions

/**
 * Subclasses choose the ad object built for each bid and the value their aspectRatio() override
 * reports.
 */
abstract class NimbusNativeAdapter : CustomEventNative() {

    /**
     * Called once per loadBidResponse. The adapter loads the result right away and does not keep
     * it, so all render state lives in the ad.
     */
    abstract fun createNativeAd(
        context: Context,
        response: NimbusResponse,
        customEventNative: CustomEventNative,
    ): NimbusNativeAd

    /**
     * Set by loadBidResponse. Until then getAdCreativeIdBundleInner returns null.
     */
    private var idsProvider: AdCreativeIdBundleProvider<NimbusRevenueInfo>? = null

    override fun getAdCreativeIdBundleInner(): AdCreativeIdBundle? {
        return idsProvider?.get()
    }

    /**
     * Pending SDK initialization. It is disposed before a new one starts and on invalidation, so a
     * stale callback cannot start a load.
     */
    private var loadSubscription: Disposable? = null

    // Width to height ratio of the bid creative, set only when both sizes are known
    var aspectRatio: Double? = null
        private set

    /**
     * This method is public and skips loadNativeAd's checks, so calling it directly never sets
     * aspectRatio.
     */
    fun loadBidResponse(context: Context, bidResponse: BidResponse, netRevenue: Double, grossRevenue: Double) {
        if (isInvalidated()) {
            AppLogger.log("Tried to load banner after invalidation")
            return
        }

        // The lambda runs on each get() call, so every call builds a new NimbusRevenueInfo.
        idsProvider = AdCreativeIdBundleProvider { makeBidData(bidResponse, netRevenue, grossRevenue) }

        // The ad receives this adapter as its event native, which is how the ad's aspectRatio
        // reads this adapter's override.
        createNativeAd(
            context = context,
            response = NimbusResponse(bidResponse),
            customEventNative = this
        ).loadAd()
    }

    override fun loadNativeAd(
        context: Context,
        customEventNativeListener: CustomEventNativeListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>,
    ) {
        if (isInvalidated()) {
            AppLogger.log("Tried to load native ad after invalidation")
            return
        }
        setNativeAdType(NativeAdType.Nimbus)

        super.loadNativeAd(context, customEventNativeListener, localExtras, serverExtras)
        // Every value is read with a safe cast, so a wrong type counts as missing. For example, a
        // revenue passed as Float becomes null.
        val publisherId = localExtras["NIMBUS_PUBLISHER_ID"] as? String
        val apiKey = localExtras["NIMBUS_API_KEY"] as? String
        val metaAppId = localExtras["NIMBUS_META_APP_ID"] as? String
        val bidResponse = localExtras["NIMBUS_BID_RESPONSE"] as? BidResponse
        val grossRevenue = localExtras["AD_GROSS_REVENUE"] as? Double
        val netRevenue = localExtras["NIMBUS_NET_REVENUE"] as? Double

        // metaAppId is optional. The other values must be present, and both strings must be
        // non-empty, or the load fails as a configuration error before the SDK is touched.
        if (publisherId.isNullOrEmpty() || apiKey.isNullOrEmpty() || bidResponse == null || grossRevenue == null || netRevenue == null) {
            ErrorReporter.report("Nimbus native inhouse bidding load error")
            notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
            return
        }

        // A 300x250 bid gives 300/250 = 1.2. A zero width or height leaves aspectRatio unchanged,
        // so it keeps null or an earlier load's value.
        if (bidResponse.width != 0 && bidResponse.height != 0) {
            aspectRatio = bidResponse.width.toDouble() / bidResponse.height
        }

        Assertions.disposeSafely(loadSubscription)

        // observeOn delivers both outcomes on the Android main thread, where rendering and the
        // listener notifications then run.
        loadSubscription = AdSdkManager.getInstance().initialize(AdSdkManager.SdkType.NIMBUS, createBundle {
            putInitArgs(publisherId, apiKey, metaAppId)
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // retryLoad re-enters loadBidResponse, which checks invalidation again.
                retryLoad(context, bidResponse, netRevenue, grossRevenue)
            }, {
                // The init error itself is not passed on. Listeners only see a configuration error
                // code.
                onInitFailure(it)
            })
    }

    private fun retryLoad(
        context: Context,
        bidResponse: BidResponse,
        netRevenue: Double,
        grossRevenue: Double,
    ) {
        loadBidResponse(
            context = context,
            bidResponse = bidResponse,
            netRevenue = netRevenue,
            grossRevenue = grossRevenue
        )
    }
    private fun onInitFailure(e: Throwable) {
        notifyLoadFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR)
    }

    override fun onInvalidate() {
        super.onInvalidate()
        // Disposing here stops a still-running initialization from calling retryLoad after
        // invalidation.
        Assertions.disposeSafely(loadSubscription)
    }

    /**
     * One rendered Nimbus bid. It owns the render container, the AdController once rendering
     * succeeds, and an impression tracker, and destroy() releases all three.
     */
    open class NimbusNativeAd(
        context: Context,
        private val response: NimbusResponse,
        customEventNative: CustomEventNative,
    ) : StaticNativeAd() {
        private val impressionTracker: ImpressionTracker = ImpressionTracker(context)
        private var controller: AdController? = null
        /**
         * The container fills the parent's width, takes its height from the creative and centers
         * its content. adContainer exposes it to the host layout.
         */
        private val container: ViewGroup = FrameLayout(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.CENTER
                }
        }
        /**
         * Invoked when the controller reports AdEvent.COMPLETED, and cleared on destroy.
         */
        var onCompleteCallback: (() -> Unit)? = null

        init {
            // This must run before aspectRatio is read, because that getter dereferences
            // eventNative with !!.
            eventNative = customEventNative
        }

        private fun logNative(message: String) {
            Timber.tag("NimbusNative").d(message)
        }

        /**
         * Asks the owning adapter's aspectRatio() on every read, for example 1.2 from
         * NimbusNativeLandscape when the bid had no size.
         */
        val aspectRatio: Double
            get() = eventNative!!.aspectRatio()

        val adContainer: View
            get() = container

        override fun clear(view: View) {
            impressionTracker.removeView(view)
        }

        override fun destroy() {
            super.destroy()
            onCompleteCallback = null

            // controller stays null unless onAdRendered stored it, so only a rendered ad releases
            // one.
            controller?.destroy()
            impressionTracker.destroy()
        }

        override fun loadAd() {
            super.loadAd()
            // Renderer reports back through a new ControllerListener, either to onAdRendered with
            // the controller or to onError.
            Renderer.loadAd(response, container, ControllerListener())
        }

        override fun prepare(view: View) {
            // Registers the view with the tracker together with this ad. clear removes it again.
            impressionTracker.addView(view, this)
        }

        override fun recordImpression(view: View) {
            notifyAdImpressed()
        }

        private inner class ControllerListener : Renderer.Listener, NimbusError.Listener {
            override fun onError(error: NimbusError) {
                // An invalidated ad reports nothing further.
                if (isInvalidated) return

                val nativeError = NativeError(NativeErrorCode.UNSPECIFIED, error.message)
                logNative(
                    "Error: $nativeError",
                )

                // Load-stage errors (not initialized, no bid, network) fail the load, and
                // render-stage errors fail the view. Any other type is only logged.
                when (error.errorType) {
                    NimbusError.ErrorType.NOT_INITIALIZED, NimbusError.ErrorType.NO_BID, NimbusError.ErrorType.NETWORK_ERROR ->
                        notifyLoadFailed(nativeError)

                    NimbusError.ErrorType.RENDERER_ERROR, NimbusError.ErrorType.CONTROLLER_ERROR, NimbusError.ErrorType.WEBVIEW_ERROR ->
                        notifyViewFailed(nativeError)
                }
            }

            override fun onAdRendered(controller: AdController) {
                // A render that arrives after invalidation is destroyed here, because returning
                // before the assignment below leaves nothing else holding it.
                if (isInvalidated) {
                    controller.destroy()
                    return
                }

                // Volume 0 mutes the creative.
                controller.volume = 0
                controller.listeners.add(
                    object : AdController.Listener {
                        override fun onError(error: NimbusError) {
                            logNative(error.message ?: "")
                        }

                        override fun onAdEvent(adEvent: AdEvent) {
                            logNative(adEvent.toString())
                            // Only COMPLETED and CLICKED are forwarded. All other events are just
                            // logged.
                            if (adEvent === AdEvent.COMPLETED) {
                                onCompleteCallback?.invoke()
                            } else if (adEvent === AdEvent.CLICKED) {
                                notifyAdClicked()
                            }
                        }
                    },
                )

                // Stored before notifyAdLoaded, so a destroy() triggered by a load listener can
                // release it.
                this@NimbusNativeAd.controller = controller
                notifyAdLoaded()
                logNative(
                    "Ad loaded adId: ${response.bid.crid}",
                )
            }
        }
    }

    companion object {
        /**
         * Runs on each idsProvider lookup. crid becomes the creative ID and auction_id the bid ID.
         */
        private fun makeBidData(bidResponse: BidResponse, netRevenue: Double, grossRevenue: Double): NimbusRevenueInfo {
            return NimbusRevenueInfo(
                netRevenue = netRevenue,
                grossRevenue = grossRevenue,
                adCreativeId = bidResponse.crid,
                bidId = bidResponse.auction_id,
            )
        }

        /**
         * metaAppId is written only when present, so the bundle holds two or three entries.
         */
        private fun BundleBuilder.putInitArgs(publisherId: String, apiKey: String, metaAppId: String?) {
            withString("NimbusInitializer.PUBLISHER_ID", publisherId)
            withString("NimbusInitializer.API_KEY", apiKey)
            if (metaAppId != null) {
                withString("NimbusInitializer.META_APP_ID", metaAppId)
            }
        }
    }
}

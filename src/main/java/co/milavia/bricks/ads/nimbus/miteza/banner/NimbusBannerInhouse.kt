/*
 * Loads a Nimbus banner from a bid response the caller put into the local extras. load wraps the
 * bid in a NimbusResponse and renders it into a new centered container, and RenderListener reports
 * the outcome to the base banner ad. The controller received on render is kept until onInvalidate
 * destroys it. Both render callbacks check isInvalidated first, so a banner invalidated while
 * rendering neither reports nor keeps its controller.
 */
package co.`milavia`.bricks.ads.nimbus.miteza.banner

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.adsbynimbus.NimbusError
import com.adsbynimbus.openrtb.response.BidResponse
import com.adsbynimbus.render.AdController
import com.adsbynimbus.render.AdEvent
import com.adsbynimbus.render.Renderer
import com.adsbynimbus.request.NimbusResponse
import com.common.models.AdData
import com.mopub.mobileads.CommonBannerBaseAd
import com.mopub.mobileads.MoPubErrorCode

/**
 * Shows the Nimbus banner bid passed in the local extras (NIMBUS_BID_RESPONSE) in its own
 * container. The banner counts as loaded once the renderer hands over its controller.
 */
class NimbusBannerInhouse : CommonBannerBaseAd() {

    override val tierName: String
        get() = "Nimbus HB"

    private var controller: AdController? = null

    override fun load(context: Context, adData: AdData) {
        // A missing or wrongly typed bid fails the load at once, before any view is made.
        val bidResponse = adData.localExtras["NIMBUS_BID_RESPONSE"] as? BidResponse
        if (bidResponse == null) {
            failLoad(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR)
            return
        }
        val container = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
        }
        Renderer.loadAd(NimbusResponse(bidResponse), container, RenderListener(container))
    }

    override fun onInvalidate() {
        super.onInvalidate()
        controller?.destroy()
        controller = null
    }

    private inner class RenderListener(private val container: FrameLayout) : Renderer.Listener, NimbusError.Listener {
        override fun onAdRendered(controller: AdController) {
            // Rendering can finish after invalidation, when onInvalidate has already run, so the
            // late controller is destroyed here.
            if (isInvalidated) {
                controller.destroy()
                return
            }
            this@NimbusBannerInhouse.controller = controller
            controller.listeners.add(object : AdController.Listener {
                override fun onAdEvent(adEvent: AdEvent) {
                    if (adEvent == AdEvent.CLICKED) {
                        notifyAdClicked()
                    }
                }

                // An error after rendering is reported as a show error, not a load error.
                override fun onError(error: NimbusError) {
                    failLoad(MoPubErrorCode.INLINE_SHOW_ERROR)
                }
            })
            notifyAdLoaded(container)
        }

        override fun onError(error: NimbusError) {
            if (!isInvalidated) {
                // A no-bid error maps to no fill and any other error to a load error.
                failLoad(if (error.errorType == NimbusError.ErrorType.NO_BID) MoPubErrorCode.NETWORK_NO_FILL else MoPubErrorCode.INLINE_LOAD_ERROR)
            }
        }
    }
}

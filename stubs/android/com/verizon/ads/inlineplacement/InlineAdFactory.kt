/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads.inlineplacement

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.verizon.ads.Bid
import com.verizon.ads.BidRequestListener
import com.verizon.ads.ErrorInfo
import com.verizon.ads.RequestMetadata

/** Loads inline ads for a placement; every load fails with "no fill" (error -1). */
class InlineAdFactory(
    context: Context,
    private val placementId: String,
    private val adSizes: List<AdSize>,
    private var listener: InlineAdFactoryListener?,
) {
    class AdSize(val width: Int, val height: Int)

    interface InlineAdFactoryListener {
        fun onError(factory: InlineAdFactory, errorInfo: ErrorInfo)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var requestMetadata: RequestMetadata? = null

    fun setRequestMetaData(metadata: RequestMetadata?) {
        requestMetadata = metadata
    }

    fun setListener(listener: InlineAdFactoryListener?) {
        this.listener = listener
    }

    fun load(inlineAdListener: InlineAdView.InlineAdListener) {
        failNoFill()
    }

    fun load(bid: Bid, inlineAdListener: InlineAdView.InlineAdListener) {
        failNoFill()
    }

    fun abortLoad() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /** Asks for a bid for the placement; without an SDK behind it, no bid is ever won. */
        @JvmStatic
        fun requestBid(
            context: Context,
            placementId: String,
            adSizes: List<AdSize>,
            requestMetadata: RequestMetadata?,
            bidRequestListener: BidRequestListener,
        ) {
            Handler(Looper.getMainLooper()).post {
                bidRequestListener.onComplete(null, ErrorInfo(InlineAdFactory::class.java.name, "No bid for $placementId", -1))
            }
        }
    }

    private fun failNoFill() {
        handler.post { listener?.onError(this, ErrorInfo(InlineAdFactory::class.java.name, "No fill for $placementId", -1)) }
    }
}

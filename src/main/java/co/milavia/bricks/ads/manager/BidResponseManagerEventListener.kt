/*
 * Reports lost header bids to the native controller from ad load events. When another network's ad
 * loads, the bid counts as lost. A whole-load failure also counts as lost, unless the FC bidding
 * network failed or timed out during that load. The flag carrying that fact is reset after each
 * outcome and on clear.
 */
package co.`milavia`.bricks.ads.manager

import android.text.TextUtils
import co.`milavia`.bricks.ads.headerbidding.controllers.INativeHeaderBiddingController
import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.realCustomEventNativeClassName
import com.mopub.nativeads.events.NativeAdEventsListener
import com.mopub.nativeads.events.NativeAdType
import com.mopub.nativeads.garlavel.NativeErrorInfo

class BidResponseManagerEventListener(private val nativeHeaderBiddingController: INativeHeaderBiddingController): NativeAdEventsListener {

    /**
     * Set when the FC bidding network fails or times out. It suppresses the next bidLose call from
     * onNativeAdFailed.
     */
    private var fcBidNetworkFailed = false

    /**
     * Matches by the real custom event class name, so a wrapped event is still recognised.
     */
    private fun isFcBiddingEvent(cen: CustomEventNative) =
            TextUtils.equals(
                    cen.realCustomEventNativeClassName,
                    "com.mopub.nativeads.FCBiddingNativeCustomEvent")

    override fun onNativeAdCleared() {
        fcBidNetworkFailed = false
    }

    /**
     * For example, if the FC network timed out and then the whole load failed, no loss is
     * reported.
     */
    override fun onNativeAdFailed(errorInfo: NativeErrorInfo) {
        if (!fcBidNetworkFailed) {
            nativeHeaderBiddingController.bidLose()
        }
        fcBidNetworkFailed = false
    }

    override fun onNativeAdLoaded(
            eventNative: CustomEventNative,
            adType: NativeAdType,
            tierName: String
    ) {
        if (!isFcBiddingEvent(eventNative)) {
            nativeHeaderBiddingController.bidLose()
        }
        fcBidNetworkFailed = false
    }

    /**
     * Only the failure is recorded here. The loss decision waits for the final loaded or failed
     * callback.
     */
    override fun onNativeAdNetworkFailed(
            eventNative: CustomEventNative,
            adType: NativeAdType,
            tierName: String,
            errorInfo: NativeErrorInfo
    ) {
        if (isFcBiddingEvent(eventNative)) {
            fcBidNetworkFailed = true
        }
    }

    override fun onNativeAdNetworkTimed(
            eventNative: CustomEventNative,
            adType: NativeAdType,
            tierName: String
    ) {
        if (isFcBiddingEvent(eventNative)) {
            fcBidNetworkFailed = true
        }
    }
}

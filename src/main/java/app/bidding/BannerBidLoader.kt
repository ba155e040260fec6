/*
 * Builds a stream of banner bids that starts only after the ad SDK starts. Each item that
 * initialize emits is concatMapped into a new 320x50 bid request, and that request's listener
 * yields either one bid with completion or an error that ends the returned stream.
 */
package app.bidding

import adsdk.AdSdkManager
import android.content.Context
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import rtb.RtbBidRequester
import rtb.BannerBid
import rtb.BannerBidListener
import rtb.BannerBidRequest
import rtb.BannerSize

class BannerBidLoader {
    fun createBannerBidStream(context: Context, placementId: Int, bundleId: String, bidFloor: Float): Observable<BannerBid> {
        // This stream is cold, so loadBannerBid runs once per subscription and each concatMap step
        // sends a new request.
        val bannerBids = Observable.create<BannerBid> { emitter ->
            loadBannerBid(placementId, bundleId, context, bidFloor, emitter)
        }
        // Bids are loaded only after the SDK start emits, and again for every item it emits.
        return AdSdkManager.getInstance().initialize(AdSdkManager.SdkType.GRAVITE, Bundle.EMPTY)
                .concatMap { concatWithBids(bannerBids) }
    }

    private fun loadBannerBid(placementId: Int,
                              bundleId: String,
                              context: Context,
                              bidFloor: Float,
                              emitter: ObservableEmitter<BannerBid>) {
        val request = BannerBidRequest(placementId, bundleId).apply {
            // The bid floor is set on the request before it is sent.
            setBidFloor(bidFloor)
        }
        RtbBidRequester.loadBanner(context, BannerSize.BANNER_320x50, request, object : BannerBidListener {
            override fun onBidLoaded(bannerBid: BannerBid) {
                emitter.onNext(bannerBid)
                // Completing lets concatMap move on to the next SDK item.
                emitter.onComplete()
            }

            override fun onError(errorMessage: String) {
                emitter.onError(RuntimeException(errorMessage))
            }
        })
    }

    /**
     * Returns the stream unchanged, so the SDK item passed to the concatMap lambda is ignored.
     */
    private fun concatWithBids(bids: Observable<BannerBid>): ObservableSource<out BannerBid> {
        return bids;
    }
}

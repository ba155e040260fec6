/*
 * Fetches one Facebook header bid as an Observable. fetchBid ensures the FACEBOOK SDK and then the
 * FACEBOOK_BIDDING SDK, in that order. Only then does it subscribe, on the background scheduler,
 * to a deferred step. That step builds a bidder and hands FacebookBidCallback the emitter, and the
 * callback ends the stream. Nothing is requested until the returned Observable is subscribed.
 */
package ads.headerbidding

import android.content.Context
import com.facebook.ads.BidderTokenProvider
import com.facebook.biddingkit.facebook.bidder.FacebookBidder
import com.facebook.biddingkit.gen.BidWithNotification
import com.facebook.biddingkit.gen.FacebookAdBidFormat
import schedulers.AppSchedulers
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import logging.AppLogger

class FacebookBidProvider {

    companion object {
        private fun requestBid(
            context: Context,
            appId: String,
            placementId: String,
            size: FacebookAdSize,
            isTestMode: Boolean,
            emitter: ObservableEmitter<BidWithNotification>
        ) {
            AppLogger.initialize()
            // The token is read on each request, on the background thread the request is
            // subscribed on.
            val bidderToken = BidderTokenProvider.getBidderToken(context)
            FacebookBidder.Builder(appId, placementId, size.toBidFormat(), bidderToken)
                    .setTestMode(isTestMode)
                    .buildWithNotifier()
                    .retrieveBidWithNotificationCompleted(
                        FacebookBidCallback(emitter)
                    )
        }
    }

    enum class FacebookAdSize {
        AD_SIZE_BANNER,
        AD_SIZE_NATIVE,
        AD_SIZE_MREC;

        /**
         * Maps each size to the bid format sent with the request; MREC uses the 250-height banner
         * format.
         */
        fun toBidFormat(): FacebookAdBidFormat = when (this) {
            AD_SIZE_BANNER -> FacebookAdBidFormat.BANNER_320_50
            AD_SIZE_NATIVE -> FacebookAdBidFormat.NATIVE
            AD_SIZE_MREC -> FacebookAdBidFormat.BANNER_HEIGHT_250
        }
    }

    fun fetchBid(
        context: Context,
        appId: String,
        placementId: String,
        size: FacebookAdSize,
        isTestMode: Boolean
    ): Observable<BidWithNotification> {
            // Deferred: requestBid runs once per subscription, so each subscription triggers its
            // own bid request.
            val getKeywords = Observable.create<BidWithNotification> {
                requestBid(context, appId, placementId, size, isTestMode, it)
            }

            return LazyInitializationsController.INSTANCE
                    .ensureSDK(LazyInitializationsController.InitializationSDK.FACEBOOK)
                    .concatMap {
                        // Runs for each item the first ensureSDK emits, so bidding setup only
                        // starts after the base SDK step emits.
                        LazyInitializationsController.INSTANCE
                            .ensureSDK(LazyInitializationsController.InitializationSDK.FACEBOOK_BIDDING)
                    }
                    .concatMap { getKeywords.subscribeOn(AppSchedulers.background()) }
    }
}

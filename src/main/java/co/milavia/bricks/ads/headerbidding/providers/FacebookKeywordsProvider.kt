/*
 * The returned stream first waits for the FACEBOOK SDK start, then FACEBOOK_BIDDING, and only then
 * subscribes to the bid request. The request Observable is cold, so each subscription builds a new
 * FacebookBidder with the current bidder token. It emits one BidWithNotification and completes, or
 * fails with FacebookException.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import android.content.Context
import co.`milavia`.bricks.ads.util.init.LazyInitializationsController
import com.facebook.ads.BidderTokenProvider
import com.facebook.biddingkit.bidders.BidResponseCallback
import com.facebook.biddingkit.facebook.bidder.FacebookBidder
import com.facebook.biddingkit.gen.BidWithNotification
import com.facebook.biddingkit.gen.FacebookAdBidFormat
import io.reactivex.Observable

/**
 * Asks the Audience Network for a bid on a placement. The Audience Network and Bidding Kit are
 * started first.
 */
class FacebookKeywordsProvider {

    /**
     * Maps this code's ad sizes to Bidding Kit bid formats; MREC uses the banner format of height
     * 250.
     */
    enum class AdSizes(val bidFormat: FacebookAdBidFormat) {
        AD_SIZE_BANNER(FacebookAdBidFormat.BANNER_320_50),
        AD_SIZE_NATIVE(FacebookAdBidFormat.NATIVE),
        AD_SIZE_MREC(FacebookAdBidFormat.BANNER_HEIGHT_250)
    }

    fun getKeywords(
        context: Context,
        appId: String,
        placementId: String,
        adSize: AdSizes,
        isTestMode: Boolean
    ): Observable<BidWithNotification> {
        // Nothing is sent until this Observable is subscribed by the concatMap below.
        val getKeywords = Observable.create<BidWithNotification> { emitter ->
            FacebookBidder.Builder(appId, placementId, adSize.bidFormat, BidderTokenProvider.getBidderToken(context))
                .setTestMode(isTestMode)
                .buildWithNotifier()
                .retrieveBidWithNotificationCompleted(object : BidResponseCallback {
                    // The callback can arrive after the subscriber is gone, so disposal is checked
                    // first.
                    override fun handleBidResponse(bidResponse: BidWithNotification?) {
                        when {
                            // A bid nobody waits for any more is reported as lost.
                            emitter.isDisposed -> bidResponse?.notifyLoss()
                            // tryOnError does nothing if the stream was disposed in between, so a
                            // late failure does not end up as an undeliverable error.
                            bidResponse == null -> emitter.tryOnError(FacebookException("empty bid"))
                            else -> {
                                // Exactly one bid is emitted, then the stream completes.
                                emitter.onNext(bidResponse)
                                emitter.onComplete()
                            }
                        }
                    }

                    // A failure message from Bidding Kit becomes the exception message.
                    override fun handleBidResponseFailure(errorMessage: String) {
                        emitter.tryOnError(FacebookException(errorMessage))
                    }
                })
        }

        // The ensureSDK streams are chained with concatMap, so a failed start of either SDK ends
        // the stream before any bid request.
        return LazyInitializationsController.INSTANCE
            .ensureSDK(LazyInitializationsController.InitializationSDK.FACEBOOK)
            .concatMap { LazyInitializationsController.INSTANCE.ensureSDK(LazyInitializationsController.InitializationSDK.FACEBOOK_BIDDING) }
            .concatMap { getKeywords }
    }
}

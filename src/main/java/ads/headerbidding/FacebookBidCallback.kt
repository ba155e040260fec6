/*
 * Bridges the bidding kit's callback to an RxJava emitter: a bid is emitted once and the stream
 * completes, while a missing bid or a failure ends it with a FacebookException.
 */
package ads.headerbidding

import co.`milavia`.bricks.ads.headerbidding.providers.FacebookException
import com.facebook.biddingkit.bidders.BidResponseCallback
import com.facebook.biddingkit.gen.BidWithNotification
import io.reactivex.ObservableEmitter

internal class FacebookBidCallback(
    private val emitter: ObservableEmitter<BidWithNotification>
) : BidResponseCallback {
    override fun handleBidResponse(bidResponse: BidWithNotification?) {
        when {
            emitter.isDisposed -> {
                // The subscriber already left, so the bid is reported as lost instead of emitted.
                bidResponse?.notifyLoss()
            }

            bidResponse != null -> {
                emitter.onNext(bidResponse)
                emitter.onComplete()
            }

            else -> {
                emitter.onError(FacebookException("empty bid"))
            }
        }
    }

    override fun handleBidResponseFailure(errorMessage: String) {
        emitter.onError(FacebookException(errorMessage))
    }
}

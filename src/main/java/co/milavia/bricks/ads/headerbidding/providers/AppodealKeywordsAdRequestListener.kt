/*
 * Bridges BidMachine request callbacks to an RxJava emitter: a won auction emits the request and
 * completes, and a failure ends the stream with an AppodealException carrying the error message.
 */
package co.`milavia`.bricks.ads.headerbidding.providers

import io.bidmachine.AdRequest
import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError
import io.reactivex.ObservableEmitter

class AppodealKeywordsAdRequestListener<T : AdRequest<*, *>> (private val emitter: ObservableEmitter<T>) : AdRequest.AdRequestListener<T> {
    override fun onRequestFailed(request: T, error: BMError) {
        emitter.tryOnError(AppodealException(error.message))
    }

    override fun onRequestSuccess(request: T, result: AuctionResult) {
        emitter.onNext(request)
        emitter.onComplete()
    }

    override fun onRequestExpired(request: T) {
    }
}

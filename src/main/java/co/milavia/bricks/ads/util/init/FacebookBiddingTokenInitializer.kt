package co.`milavia`.bricks.ads.util.init

import android.content.Context
import android.os.Bundle

import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.facebook.ads.BidderTokenProvider

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the Facebook bidder token once, off the main thread, so the SDK has it at hand when the
 * first bid request is made. Emits once the fetch is done.
 */
class FacebookBiddingTokenInitializer(private val context: Context) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> =
        Observable.fromCallable<Any> {
            BidderTokenProvider.getBidderToken(context)
            ACTION_PERFORMED
        }.subscribeOn(Schedulers.io())
}

/*
 * Initializes the Facebook bidding kit on AdsSchedulers.io and records completion in a volatile
 * flag, so later calls emit ACTION_PERFORMED without repeating init.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle

import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.facebook.biddingkit.bridge.BiddingKit

import io.reactivex.Observable

class FacebookBiddingInitializer(private val application: Application) : Initializer {

    @Volatile
    private var initialized = false

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return if (initialized) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.fromCallable { initBiddingKit() }
                .doOnComplete { markInitialized() }
                .subscribeOn(AdsSchedulers.io)
        }
    }

    private fun initBiddingKit(): Any {
        BiddingKit.init(application)
        BiddingKit.setDebugBuild(false)
        return ACTION_PERFORMED
    }

    private fun markInitialized() {
        initialized = true
    }
}

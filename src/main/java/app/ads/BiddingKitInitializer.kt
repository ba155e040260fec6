/*
 * Initializes the BiddingKit SDK on the io scheduler. A flag records success, so later calls emit
 * a unit value immediately.
 */
package app.ads

import android.app.Application
import android.os.Bundle
import com.facebook.biddingkit.bridge.BiddingKit
import initialization.AdInitializer
import io.reactivex.Observable
import rxutils.unitValue
import schedulers.AppSchedulers

class BiddingKitInitializer(
    private val application: Application,
) : AdInitializer {
    
    /**
     * Volatile so that a write made on the io thread is seen by callers on other threads.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * The flag is read when initialize is called, not at subscription time.
     */
    override fun initialize(extras: Bundle): Observable<Any> =
            if (initialized) {
                Observable.just(unitValue())
            } else {
                Observable.fromCallable(::initializeBiddingKit)
                    .doOnComplete(::markInitialized)
                    .subscribeOn(AppSchedulers.io())
            }

    private fun initializeBiddingKit(): Any {
        BiddingKit.init(application)
        BiddingKit.setDebugBuild(false)
        return unitValue()
    }

    private fun markInitialized() {
        initialized = true
    }
}

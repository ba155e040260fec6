/*
 * Applies the bidding SDK settings from the first GDPR state on a background scheduler and then
 * emits a done signal. Once the flag is set, later calls just emit done.
 */
package app.bidding

import android.os.Bundle
import gdpr.GdprState
import common.Signals
import io.reactivex.Observable
import rtb.SdkSettings
import initialization.AdInitializer
import schedulers.AppSchedulers

class SdkInitializer(
        private val gdprObservable: Observable<GdprState>,
        private val isTestModeEnabled: Boolean) : AdInitializer {
    private var sdkInitialized: Boolean = false

    override fun initialize(extras: Bundle): Observable<Any> {
        // Later consent changes are never passed to the SDK.
        return gdprObservable.take(1)
                .concatMap(this::getInitSDKObservable)
    }

    private fun getInitSDKObservable(gdprState: GdprState): Observable<Any> {
        return if (!sdkInitialized) Observable.fromCallable { initSdk(gdprState) }.subscribeOn(AppSchedulers.background())
        else Observable.just(Signals.done())
    }

    private fun initSdk(gdprState: GdprState): Any {
        SdkSettings.setTestMode(isTestModeEnabled)
        SdkSettings.setGdprConsent(gdprState.consentString())
        // The flag is set last, so a throw in either setting leaves it false and a later call
        // retries.
        sdkInitialized = true
        return Signals.done()
    }
}

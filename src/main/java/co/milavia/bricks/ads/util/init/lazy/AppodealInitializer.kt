/*
 * Configures BidMachine's GDPR settings from the first GdprState, then initializes BidMachine with
 * a seller id read from extras, unless it already reports initialized. Initialization is
 * asynchronous: the create emitter emits ACTION_PERFORMED and completes only from BidMachine's
 * callback. Any error from that step is also passed to Assert.fail before it reaches the
 * subscriber.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.headerbidding.providers.AppodealException
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet

import io.bidmachine.BidMachine
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class AppodealInitializer(private val application: Application,
                          private val gdprObservable: Observable<GdprState>) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return gdprObservable.take(1)
                .map(this::applyGdprConsent)
                .concatMap { initAfterGdpr(extras, it) }
    }

    private fun applyGdprConsent(gdprState: GdprState) {
        BidMachine.setSubjectToGDPR(gdprState.isApplicable)
        BidMachine.setConsentConfig(gdprState.isConsentAvailable, if (gdprState.isConsentAvailable) gdprState.consentString else "")

    }

    private fun initAfterGdpr(extras: Bundle, unit: Unit): Observable<Any> {
        return getInitSDKObservable(extras)
                .doOnError { this.reportInitError(it) }
    }

    private fun reportInitError(e: Throwable) {
        Assert.fail(e)
    }

    private fun getInitSDKObservable(extras: Bundle): Observable<Any> {
        return if (BidMachine.isInitialized()) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.create { emitter -> initBidMachine(extras, emitter) }
        }
    }

    private fun initBidMachine(extras: Bundle, emitter: ObservableEmitter<Any>) {
        // When safeGet falls back to this lambda, it reports through Assert.fail and yields null,
        // which then takes the empty-sellerId error branch below.
        val sellerId: String? = extras.safeGet(SELLER_ID) {
            Assert.fail("No seller id for apodeal")
            null
        }
        when {
            // tryOnError does not throw if the subscriber is already disposed; the error still
            // passes through reportInitError when delivered.
            sellerId.isNullOrEmpty() -> emitter.tryOnError(AppodealException("sellerId is empty"))
            else -> BidMachine.initialize(application, sellerId) { onBidMachineInitialized(emitter) }
        }
    }

    private fun onBidMachineInitialized(emitter: ObservableEmitter<Any>) {
        BidMachine.setLoggingEnabled(false)
        emitter.onNext(ACTION_PERFORMED)
        emitter.onComplete()
    }

    companion object {
        const val SELLER_ID = ".AppodealInitializer.SELLER_ID"
    }
}

/*
 * Wraps Audience Network SDK startup in an Observable for the Initializer contract. If the SDK
 * already reports itself initialized, ACTION_PERFORMED is emitted at once; otherwise the setup
 * runs on the Android main thread and its init listener turns the result into one ACTION_PERFORMED
 * and completion, or a FacebookException error.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookException
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class FacebookInitializer(
    private val application: Application
) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return if (AudienceNetworkAds.isInitialized(application)) {
            Observable.just(ACTION_PERFORMED)
        } else {
            // Observable.create defers the work to subscription time, so nothing starts until
            // someone subscribes, and each subscription made before the SDK reports success starts
            // setup again.
            Observable.create<Any> { initSdk(it) }
                .subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun initSdk(emitter: ObservableEmitter<Any>) {
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE)
        // The served Audience Network SDK predates data processing options; it sets none, as an
        // empty list of options would.
        AudienceNetworkAds
            .buildInitSettings(application)
            .withMediationService("MOPUB_5.17.0")
            .withInitListener { onInitResult(emitter, it) }
            .initialize()
    }

    private fun onInitResult(emitter: ObservableEmitter<Any>, result: AudienceNetworkAds.InitResult) {
        if (result.isSuccess) {
            emitter.onNext(ACTION_PERFORMED)
            emitter.onComplete()
        } else {
            // tryOnError, unlike onError, drops the error instead of sending it to the global
            // RxJava handler when the subscriber has already disposed.
            emitter.tryOnError(FacebookException(result.message))
        }
    }
}

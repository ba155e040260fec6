/*
 * Initializes the Smaato SDK once per initializer instance, using the first GDPR state of the
 * supplied stream on each runInitialization call. IAB GDPR values are written on every run, before
 * the initialized check. Only the first run reads the publisher id and initializes the SDK on the
 * ads I/O scheduler, then sets the initialized flag so that later runs emit ACTION_PERFORMED
 * directly.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.util.SmaatoUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.smaato.sdk.core.Config
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.core.log.LogLevel
import io.reactivex.Observable

class SmaatoInitializer(private val application: Application,
                        private val gdprObservable: Observable<GdprState>) : Initializer {

    companion object {
        const val PUBLISHER_ID = "co.`milavia`.bricks.ads.util.init.lazy.SmaatoInitializer.PUBLISHER_ID"

        /**
         * Builds a config with DEBUG log level and logging disabled, initializes with the
         * publisher id, then enables GPS; initialized is set only after these calls return.
         */
        private fun initSdk(initializer: SmaatoInitializer, publisherId: String): Any {
            val config = Config.builder()
                    .setLogLevel(LogLevel.DEBUG)
                    .enableLogging(false)
                    .build()
            SmaatoSdk.init(initializer.application, config, publisherId)
            SmaatoSdk.setGPSEnabled(true)
            initializer.initialized = true
            return ACTION_PERFORMED
        }

        private fun setIabGdprValues(initializer: SmaatoInitializer, state: GdprState) {
            SmaatoUtils.setIABGDPRValues(initializer.application, state)
        }
    }

    private var initialized = false

    private fun getInitSdkObservable(bundle: Bundle): Observable<Any> {
        return if (!initialized) {
            // A missing key calls Assert.fail; if that returns, the publisher id is an empty
            // string.
            val publisherId: String = bundle.safeGet(PUBLISHER_ID) {
                Assert.fail("No PUBLISHER_ID")
                ""
            }
            Observable.fromCallable { initSdk(this, publisherId) }
                    .subscribeOn(AdsSchedulers.io)
        } else {
            Observable.just(ACTION_PERFORMED)
        }
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return gdprObservable.take(1)
                .doOnNext { state -> setIabGdprValues(this, state) }
                .concatMap { state -> getInitSdkObservable(extras) }
    }
}

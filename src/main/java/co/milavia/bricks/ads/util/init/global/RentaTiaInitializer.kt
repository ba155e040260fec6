package co.`milavia`.bricks.ads.util.init.global

import android.content.Context
import android.os.Bundle

import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.rentatia.sdk.configuration.GESdkConfiguration
import com.rentatia.sdk.engine.AdSdk
import com.rentatia.sdk.engine.RentaTia
import com.rentatia.sdk.engine.InitializationFailureReason
import com.rentatia.sdk.engine.adformat.AdFormat
import com.rentatia.sdk.engine.listeners.OnRentaTiaInitializationCompleteListener

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Initializer for the RentaTia SDK. Success and failure both emit ACTION_PERFORMED, so the result
 * never stops later initializers.
 */
class RentaTiaInitializer(private val context: Context) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> {
        // subscribeOn moves the create block, and with it RentaTia.initialize, onto the main
        // thread. Nothing runs until subscription.
        return Observable.create<Any> { emitter -> initializeSdk(emitter) }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun initializeSdk(emitter: ObservableEmitter<Any>) {
        // Only banner ads of the three listed networks are monitored. Each network is matched by
        // the adapter class name held in the companion constants.
        val configuration = GESdkConfiguration.Builder("RENTATIA_API_KEY")
                .withSpecificAdNetworkToMonitor(AdSdk.ADMOB, AdFormat.BANNER, arrayOf(ADMOB_ADAPTER))
                .withSpecificAdNetworkToMonitor(AdSdk.GAM, AdFormat.BANNER, arrayOf(ADX_BANNER))
                .withSpecificAdNetworkToMonitor(AdSdk.INMOBI, AdFormat.BANNER, arrayOf(INMOBI_BANNER))
                .build()
        // The application context is passed whatever context the constructor was given.
        RentaTia.initialize(context.applicationContext, configuration, object: OnRentaTiaInitializationCompleteListener {
            override fun onFailure(reason: InitializationFailureReason) {
                // Failure is not reported as an error, so the initialization chain goes on
                emitter.onNext(ACTION_PERFORMED)
            }
            override fun onSuccess() {
                emitter.onNext(ACTION_PERFORMED)
            }
        })
    }

    private companion object {
        const val ADMOB_ADAPTER = "com.mopub.mobileads.AdMobGeneric"
        const val ADX_BANNER = "com.mopub.mobileads.AdXBanner"
        const val INMOBI_BANNER = "com.mopub.mobileads.InMobiBanner"
    }
}

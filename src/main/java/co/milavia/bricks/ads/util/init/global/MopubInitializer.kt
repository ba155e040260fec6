package co.`milavia`.bricks.ads.util.init.global

import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import co.`milavia`.bricks.ads.network.MoPubConnectionInfoProvider
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.network.ImpressionListener
import com.mopub.network.ImpressionsEmitter

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

import mobi.garlavel.ads.MoPubSoundStateProvider
import mobi.garlavel.analytics.logs.MopubTechEventsLogger
import mobi.garlavel.gps.GooglePlayServicesProvider

/**
 * Initializer for the MoPub SDK. It waits for the first GDPR state, then initializes the SDK with
 * the given configuration on the main thread and registers the impression listener. When the SDK
 * is already initialized it emits at once. The served SDK takes no sound state, connection info or
 * Play services provider; they are held for the SDK builds that do.
 */
class MopubInitializer(
    private val application: Application,
    private val googlePlayServicesProvider: GooglePlayServicesProvider,
    private val sdkConfiguration: SdkConfiguration,
    private val gdprObservable: Observable<GdprState>,
    private val connectionInfoProvider: MoPubConnectionInfoProvider,
    private val mopubTechLogger: MopubTechEventsLogger,
    private val moPubSoundStateProvider: MoPubSoundStateProvider,
    private val impressionListener: ImpressionListener,
) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .concatMap(::initWithConsent)

    private fun initWithConsent(gdprState: GdprState): ObservableSource<Any> =
        if (MoPub.isSdkInitialized()) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.create<Any> { emitter -> initializeSdk(gdprState, emitter) }
                .subscribeOn(AndroidSchedulers.mainThread())
        }

    private fun initializeSdk(gdprState: GdprState, emitter: ObservableEmitter<Any>) {
        // Legitimate interest is only allowed where GDPR does not apply or the user consented.
        MoPub.setAllowLegitimateInterest(!gdprState.isApplicable || gdprState.isConsentAvailable)
        mopubTechLogger.sdkInitStarted()
        val startTime = SystemClock.elapsedRealtime()
        MoPub.initializeSdk(application, sdkConfiguration) {
            mopubTechLogger.sdkInitFinished(SystemClock.elapsedRealtime() - startTime)
            ImpressionsEmitter.addListener(impressionListener)
            emitter.onNext(ACTION_PERFORMED)
            emitter.onComplete()
        }
    }
}

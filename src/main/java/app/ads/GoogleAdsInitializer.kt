/*
 * Connects an RxJava init pipeline to the Google Mobile Ads SDK. initialize stamps a start time
 * and waits for the first GDPR state. It pushes that state's consent into AdColony, AppLovin and
 * ConsentHolder, then subscribes to a lazily built Observable that runs the SDK setup. On
 * completion, ads are muted, each adapter's status and the elapsed time go to the two listeners,
 * and one emptyResult is emitted. The initialized flag and the cached Observable are shared across
 * calls, so calls made after completion emit emptyResult at once.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import consent.ConsentHolder
import crash.CrashReporter
import gdpr.GdprState
import initializer.AdSource
import results.emptyResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Initializes Google Ads when the first GDPR state appears.
 * If [isNeedFixGoogleInitialization] is true, the SDK is initialized without a callback and completion
 * is reported right away with an empty adapter status map.
 */
class GoogleAdsInitializer(
        private val context: Context,
        private val gdprObservable: Observable<GdprState>,
        private val testDeviceId: String?,
        private val isNeedFixGoogleInitialization: Boolean,
        private val admobAdapterStatusTracker: AdapterStatusListener,
        private val sdkInitializationTimeTracker: SdkInitTimeListener
) : AdSource {

    /**
     * Set only in the completion callback; once true, createInitObservable skips the SDK and emits
     * emptyResult.
     */
    private var initialized = false

    /**
     * Keeps the Observable built before completion so repeated calls get the same instance;
     * Observable.create is cold, so each subscription still runs initializeSdk.
     */
    private var initObservable: Observable<Any>? = null

    /**
     * Zero means no start was recorded; elapsedMillis then yields null and no duration is
     * reported.
     */
    private var startTime = 0L

    override fun initialize(extras: Bundle): Observable<Any> {
        startTime = SystemClock.uptimeMillis()
        // take(1) lets only the first GDPR state through, and doOnNext applies privacy settings
        // before concatMap starts initialization.
        return gdprObservable.take(1)
                .doOnNext { onGdprState(it) }
                .concatMap { createInitObservable() }
    }

    private fun createInitObservable(): Observable<Any> {
        return if (initialized) {
            Observable.just(emptyResult)
        } else {
            initObservable ?: Observable.create<Any> { initializeSdk(it) }.also {
                initObservable = it
            }
        }
    }

    private fun initializeSdk(emitter: ObservableEmitter<Any>) {
        if (!TextUtils.isEmpty(testDeviceId)) {
            val configuration = RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf(testDeviceId!!)).build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val listener: OnInitializationCompleteListener =
                OnInitializationCompleteListener { status -> onInitializationStatus(emitter, status) }
        if (isNeedFixGoogleInitialization) {
            MobileAds.initialize(context)
            // Invokes the listener at once with an InitializationStatus whose adapter map is
            // empty, so completion runs without waiting for the SDK and no adapter status is
            // reported.
            listener.onInitializationComplete {
                emptyMap()
            }
        } else {
            MobileAds.initialize(context, listener)
        }
    }

    private fun onInitializationStatus(emitter: ObservableEmitter<Any>, initializationStatus: InitializationStatus) {
        MobileAds.setAppMuted(true)
        // Set before the status loop, so a subscription made from here on takes the emptyResult
        // branch.
        initialized = true
        val status = initializationStatus.adapterStatusMap
        status.forEach { (adapterName, adapterStatus) ->
            admobAdapterStatusTracker.onAdapterStatus(
                AdapterStatus(
                    adapterName = adapterName,
                    adapterStatus = adapterStatus.initializationState.name,
                    description = adapterStatus.description,
                    latency = adapterStatus.latency
                )
            )
        }
        // Example: a start of 1000 and a current uptime of 1250 give 250 ms, reported under the
        // label google sdk.
        elapsedMillis(startTime)?.let {
            sdkInitializationTimeTracker.onSdkInitialized(SdkInitializationsTime("google sdk", it))
        }
        // Cleared so a later completion without a new initialize call reports no duration.
        startTime = 0L
        // Emits a single emptyResult and then completes, which ends the concatMap stream returned
        // by initialize.
        emitter.onNext(emptyResult)
        emitter.onComplete()
    }

    // Returns null when no start time was recorded.
    private fun elapsedMillis(startTime: Long): Long? {
        if (startTime == 0L) {
            return null
        }
        return SystemClock.uptimeMillis() - startTime
    }

    private fun onGdprState(gdprState: GdprState) {
        applyPrivacyState(gdprState)
        ConsentHolder.setConsent(gdprState.getConsentString())
        ConsentHolder.setPurposesConsent(gdprState.getPurposesConsent())
    }

    private fun applyPrivacyState(gdprState: GdprState) {
        // Either GDPR or LGPD consent counts as consent for both AdColony and AppLovin.
        val setConsent: Boolean = gdprState.hasGdprConsent() || gdprState.hasLgpdConsent()
        val options = AdColonyMediationAdapter.getAppOptions()
        CrashReporter.log("PrivacyState set consent $setConsent gdprState - ${gdprState.hasGdprConsent()}, lgpd state - ${gdprState.hasLgpdConsent()}, ccpa state - ${gdprState.hasCcpaConsent()}")
        CrashReporter.pipe("google sdk").record("Google sdk version = ${MobileAds.getVersion()}")
        // AdColony options are only set to true here; when a consent is absent, this code writes
        // nothing and does not reset earlier values.
        if (gdprState.hasCcpaConsent()) {
            options.setPrivacyFrameworkRequired("CCPA", true)
            options.setPrivacyConsentString("CCPA", "1")
        }
        if (setConsent) {
            options.setPrivacyFrameworkRequired("GDPR", setConsent)
            options.setPrivacyConsentString("GDPR", "1")
        }
        AppLovinPrivacySettings.setHasUserConsent(setConsent, context)
        // Do-not-sell is the inverse of CCPA consent: with CCPA consent it is false.
        AppLovinPrivacySettings.setDoNotSell(!gdprState.hasCcpaConsent(), context)
    }

    companion object
}

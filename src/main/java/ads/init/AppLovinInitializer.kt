/*
 * Initializes the AppLovin SDK from the first GDPR state and then applies privacy settings based
 * on that state. runInitialization takes one GdprState and concat-maps it into initializeSdk.
 * initializeSdk resolves the SDK key, builds a configuration with the "max" mediation provider and
 * app version and build segments, and mutes the SDK. If the SDK is already initialized, it emits
 * unit at once. Otherwise it wraps sdk.initialize in Observable.create, and the callback either
 * applies consent and do-not-sell and completes, or errors.
 */
package ads.init

import android.app.Application
import android.os.Bundle
import gdpr.GdprState
import bundles.getOrDefault
import co.`milavia`.bricks.rx.Initializer
import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.max.mobileads.errors.MaxSdkDisabledException
import device.DeviceUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import common.unit
import logging.AppLogger
import diagnostics.logException
import diagnostics.reportWarning
import crash.CrashReporter

class AppLovinInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprState>,
    private val sdkKey: String? = null,
) : Initializer {

    companion object {

        /**
         * Bundle key under which callers pass the SDK key in extras; getSdkKeyExtra exposes it so
         * they can fill the bundle.
         */
        private const val SDK_KEY_EXTRA = "co.milavia.bricks.ads.util.init.global.SDK_KEY"
        fun getSdkKeyExtra() = SDK_KEY_EXTRA
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        // take(1L) means only the first emitted state is used, so later consent changes do not
        // reach this initializer.
        return gdprObservable
            .take(1L)
            .concatMap { gdprState -> initWithConsent(extras, gdprState) }
    }

    private fun initWithConsent(
        extras: Bundle,
        gdprState: GdprState,
    ): ObservableSource<Any> {
        return initializeSdk(extras, gdprState, application)
    }

    private fun initializeSdk(
        extras: Bundle,
        gdprState: GdprState,
        application: Application,
    ): Observable<Any> {
        // A null or empty constructor key falls back to the extras bundle, where a missing entry
        // yields null.
        val sdkKey =
            if (this.sdkKey.isNullOrEmpty()) {
                extras.getOrDefault(SDK_KEY_EXTRA) { null }
            } else {
                this.sdkKey
            }

        val initConfig =
            AppLovinSdkInitializationConfiguration.builder(sdkKey, application)
                .setMediationProvider("max")
                .setSegmentCollection(buildSegments())
                .build()

        val sdk = AppLovinSdk.getInstance(application)
        // Muting happens before the initialized check, so it is applied on every call, including
        // repeat ones.
        sdk.settings.isMuted = true

        // On this path privacy settings are not applied again; the single unit completes the
        // stream.
        if (sdk.isInitialized) {
            return Observable.just(unit())
        }
        // Observable.create defers sdk.initialize until subscription, and the emitter stays open
        // until the callback fires.
        return Observable.create { emitter ->
            startSdkInit(sdk, initConfig, gdprState, application, emitter)
        }
    }

    private fun startSdkInit(
        sdk: AppLovinSdk,
        initConfig: AppLovinSdkInitializationConfiguration,
        gdprState: GdprState,
        application: Application,
        emitter: ObservableEmitter<Any>,
    ) {
        sdk.initialize(initConfig) { configuration ->
            onSdkInitialized(sdk, gdprState, application, emitter, configuration)
        }
    }

    private fun onSdkInitialized(
        sdk: AppLovinSdk,
        gdprState: GdprState,
        application: Application,
        emitter: ObservableEmitter<Any>,
        configuration: AppLovinSdkConfiguration,
    ) {
        // Success path: privacy settings are applied before unit is emitted, so subscribers see
        // them in place once the stream completes.
        if (sdk.isInitialized) {
            applyPrivacySettings(gdprState, application)
            emitter.onNext(unit())
            emitter.onComplete()
        } else {
            // Failure path logs the exception and ends the stream with onError; no onComplete
            // follows.
            MaxSdkDisabledException.also { exception ->
                exception.logException()
                emitter.onError(exception)
            }
        }
    }

    /**
     * Utility function to validate if the value is under the limit, if not return null
     *
     */
    private fun Int.validateSegmentValue(): Int? {
        // Values above 32,000 are logged and dropped, so a version such as "3.200.10" (320010)
        // returns null.
        if (this > 32_000) {
            AppLogger.error("Value $this is too big for segment")
            return null
        }
        return this
    }

    private fun buildSegments(): MaxSegmentCollection {
        // An empty string becomes null, and dots are stripped before parsing, so "2.15.0" gives
        // 2150.
        val appVersionSegment = DeviceUtils.appVersion().takeIf { it.isNotEmpty() }
        val appVersion =
            appVersionSegment
                ?.replace(".", "")
                ?.toInt()
                ?.validateSegmentValue()
        if (appVersion == null) {
            "App version is null".reportWarning()
        }
        // Only the last four characters are parsed, so "123456" gives 3456, and a numeric value
        // stays at or below 9999, under the limit.
        val appBuildSegment = DeviceUtils.appBuild().takeIf { it.isNotEmpty() }
        val appBuild =
            appBuildSegment
                ?.takeLast(4)
                ?.toInt()
                ?.validateSegmentValue()
        if (appBuild == null) {
            "App Build is null".reportWarning()
        }

        // A null value just skips its segment, so the collection may hold zero, one or two
        // segments.
        val maxSegmentCollectionBuilder = MaxSegmentCollection.builder()
        appVersion?.let { appVersion ->
            maxSegmentCollectionBuilder.addSegment(
                MaxSegment(SegmentKey.APP_VERSION.key, listOf(appVersion)),
            )
        }
        appBuild?.let { appBuild ->
            maxSegmentCollectionBuilder.addSegment(
                MaxSegment(SegmentKey.APP_BUILD.key, listOf(appBuild)),
            )
        }
        return maxSegmentCollectionBuilder.build()
    }

    private fun applyPrivacySettings(
        gdprState: GdprState,
        application: Application,
    ) {
        val gdprConsent = gdprState.hasGdprConsent
        // User consent is granted if either GDPR or LGPD consent is present.
        val hasUserConsent = gdprConsent || gdprState.hasLgpdConsent()

        CrashReporter.log(
            "PrivacyState set consent $hasUserConsent " +
                "gdprState - ${gdprState.hasGdprConsent}, " +
                "lgpd state - ${gdprState.hasLgpdConsent()}, " +
                "ccpa state - ${gdprState.hasCcpaOptOut}",
        )
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, application)
        // Do-not-sell is set only when CCPA applies and the user opted out; an opt-out outside
        // CCPA gives false.
        AppLovinPrivacySettings.setDoNotSell(
            gdprState.isCcpaApplicable && gdprState.hasCcpaOptOut,
            application,
        )
    }

    // Segment keys reported to AppLovin MAX
    private enum class SegmentKey(val key: Int) {
        APP_VERSION(101),
        APP_BUILD(102),
    }
}

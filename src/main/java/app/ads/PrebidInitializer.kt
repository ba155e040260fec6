/*
 * Initializes the Prebid SDK once the first GDPR state arrives, then applies GDPR, store and
 * geolocation targeting. On the first run, the custom host URL is set first. The SDK is then
 * configured and started on the main thread, and its init listener emits a unit value or an error.
 * After a successful init, later calls skip the SDK start and only reapply targeting with the new
 * state. The shared initialized flag is set inside that listener.
 */
package app.ads

import android.app.Application
import android.os.Bundle
import bundles.getOrDefault
import device.DeviceUtils
import gdpr.GdprState
import initialization.AdInitializer
import logging.AppLogger
import assertions.Assertions
import crash.CrashReporter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import rxutils.unitValue
import units.ByteUnit
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

class PrebidInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprState>,
    private val isUserAgentMatchFs: Boolean,
    private val isDebugEnabled: Boolean,
    private val maxFileSizeMb: Int,
) : AdInitializer {
    
    override fun initialize(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .concatMap { initializeOnGdprState(extras, it) }

    private fun initializePrebid(extras: Bundle, gdprState: GdprState): Observable<Any> {
        // A missing STORE_ID only logs a warning. The empty string is then used in the store URL.
        val storeId = extras.getOrDefault(STORE_ID) {
            AppLogger.warn("No STORE ID")
            ""
        }
        return if (!initialized) {
            // The host URL is set when initialize is called, before subscription, while the other
            // server settings wait for subscription.
            Host.CUSTOM.setHostUrl(DeviceUtils.prebidHostUrl())
            Observable
                .create<Any> { startPrebidSdk(gdprState, storeId, it) }
                .doOnError { Assertions.logError("Failed to init Prebid", it) }
                .subscribeOn(AndroidSchedulers.mainThread())
        } else {
            // Later calls apply targeting synchronously, with the caller's current GDPR state and
            // store id.
            applyTargeting(gdprState, storeId)
            Observable.just(unitValue())
        }
    }

    private fun startPrebidSdk(gdprState: GdprState, storeId: String, emitter: ObservableEmitter<Any>) {
        PrebidMobile.setPrebidServerAccountId(DeviceUtils.prebidAccountId())
        PrebidMobile.setPrebidServerHost(Host.CUSTOM)
        PrebidMobile.setIsUserAgentMatchFs(isUserAgentMatchFs)
        PrebidMobile.setUseCacheForReportingWithRenderingApi(true)
        // The megabyte setting is converted to bytes through ByteUnit.MB before being given to the
        // SDK.
        PrebidMobile.maxFileSizeBytes = ByteUnit.MB.toBytes(maxFileSizeMb)

        PrebidMobile.initializeSdk(
            application,
            SdkInitializationListener { initializationStatus ->
                onPrebidInitStatus(
                    emitter,
                    gdprState,
                    storeId,
                    initializationStatus
                )
            })
    }

    private fun onPrebidInitStatus(
        emitter: ObservableEmitter<Any>, gdprState: GdprState, storeId: String,
        status: InitializationStatus
    ) {
        // Only FAILED ends in an error, with an empty message when the description is null; every
        // other status counts as success.
        if (status == InitializationStatus.FAILED) {
            emitter.onError(RuntimeException(status.description ?: ""))
        } else {
            // A server status warning is reported to the crash reporter, but init still succeeds.
            if (status == InitializationStatus.SERVER_STATUS_WARNING) {
                CrashReporter.tag("PrebidInitializer")
                    .warn("Prebid server status warning: {${status.description}}")
            }
            // The flag is set and targeting is applied before emitting, so subscribers see a fully
            // configured SDK.
            initialized = true
            applyTargeting(gdprState, storeId)
            emitter.onNext(unitValue())
            emitter.onComplete()
        }
    }

    private fun applyTargeting(gdprState: GdprState, storeId: String) {
        TargetingParams.setSubjectToGDPR(gdprState.isGdprApplicable)
        // The store id fills the %s in the store URL template; an empty id leaves the URL ending
        // in "id=".
        TargetingParams.setStoreUrl("https://play.google.com/store/apps/details?id=%s".format(storeId))
        if (gdprState.hasConsentString()) {
            TargetingParams.setGDPRConsentString(gdprState.consentString())
        } else {
            // Passing null clears any consent string set by an earlier call.
            TargetingParams.setGDPRConsentString(null)
        }
        PrebidMobile.setPbsDebug(isDebugEnabled)
        // Location is shared when GDPR does not apply or geo consent was given, the same rule the
        // Amazon initializer uses.
        PrebidMobile.setShareGeoLocation(!gdprState.isGdprApplicable || gdprState.hasGeoConsent())
    }

    private fun initializeOnGdprState(extras: Bundle, gdprState: GdprState): Observable<Any> =
        initializePrebid(extras, gdprState)

    private var initialized: Boolean = false

    companion object {

        private const val STORE_ID = "co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.STORE_ID"
    }
}

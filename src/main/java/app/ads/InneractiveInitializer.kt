/*
 * Initializes the Inneractive SDK once the first GDPR state arrives, reading the app ID from the
 * extras Bundle. If the SDK already reports itself initialized, only consent data is refreshed.
 * Otherwise setup and consent run on the background scheduler. Every path yields one emptyResult
 * or an error.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import bundles.getOrDefault
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import gdpr.GdprState
import initializer.AdSource
import logging.AppLogger
import privacy.UsPrivacyProvider
import results.emptyResult
import io.reactivex.Observable
import schedulers.AppSchedulers

class InneractiveInitializer(
        private val context: Context,
        private val gdprObservable: Observable<GdprState>
) : AdSource {

    override fun initialize(extras: Bundle): Observable<Any> {
        return gdprObservable.take(1)
                .concatMap { initializeWithGdprState(extras, it) }
    }

    private fun initializeWithGdprState(extras: Bundle, gdprState: GdprState): Observable<Any> {
        // Calls after a successful init skip setup but still apply the newest GDPR state.
        if (InneractiveAdManager.wasInitialized()) {
            applyGdprConsent(gdprState)
            return Observable.just(emptyResult)
        }
        val appId = extras.getOrDefault<String?>(APP_ID) {
            AppLogger.log("No APP_ID")
            null
        }
        // A null from the fallback and an empty string both end in an error Observable, so
        // subscribers get IllegalArgumentException and no init is attempted.
        if (appId.isNullOrEmpty()) {
            AppLogger.log("Inneractive app ID is not provided")
            return Observable.error(IllegalArgumentException("Inneractive app ID is null or empty"))
        }
        // fromCallable defers setup until subscription, and subscribeOn moves it off the caller's
        // thread.
        return Observable.fromCallable { initInneractiveSdk(appId, gdprState) }
                .subscribeOn(AppSchedulers.background())
    }

    private fun initInneractiveSdk(appId: String, gdprState: GdprState): Any {
        InneractiveAdManager.initialize(context, appId)
        InneractiveAdManager.setLogLevel(Log.DEBUG)
        applyGdprConsent(gdprState)
        return emptyResult
    }

    private fun applyGdprConsent(gdprState: GdprState) {
        // Clearing first means a state without GDPR consent leaves no consent data from an earlier
        // call.
        InneractiveAdManager.clearGdprConsentData()
        if (gdprState.hasGdprConsent()) {
            InneractiveAdManager.setGdprConsent(gdprState.hasGdprConsent())
            InneractiveAdManager.setGdprConsentString(gdprState.getConsentString())
        }
        // Also cleared first, so a null string from the provider leaves none set.
        InneractiveAdManager.clearUSPrivacyString()
        UsPrivacyProvider.getUsPrivacyString(context)?.let {
            InneractiveAdManager.setUSPrivacyString(it)
        }
    }

    companion object {
        /**
         * Bundle key under which callers must supply the app ID in extras.
         */
        private const val APP_ID = "co.`milavia`.bricks.ads.util.init.lazy.InneractiveInitializer.APP_ID"
    }
}

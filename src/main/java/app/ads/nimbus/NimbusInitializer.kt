/*
 * Initializes the Nimbus ad SDK and, when an id is supplied, the Meta demand provider, once per
 * instance, after the first GDPR state arrives. initialize takes one GdprState and forwards its
 * consent and US privacy data. It then chains publisher init and Meta init with concatMap, so Meta
 * runs only after the Nimbus step emits. Two flags shared by the steps make later calls emit
 * ACTION_PERFORMED at once. Settings come from the extras Bundle under the companion keys.
 */
package app.ads.nimbus

import android.app.Application
import android.os.Bundle
import bundles.getOrDefault
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.adsbynimbus.Nimbus
import com.adsbynimbus.request.FANDemandProvider
import com.adsbynimbus.request.RequestManager
import gdpr.GdprState
import initialization.AdInitializer
import io.reactivex.Observable
import java.util.UUID
import logging.AppLogger
import privacy.UsPrivacyProvider
import schedulers.AppSchedulers

class NimbusInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprState>,
    private val isCcpaApplicable: Boolean,
    private val isTestModeEnabled: Boolean
) : AdInitializer {

    companion object {

        /**
         * Bundle keys read from the extras; NimbusRequestBase writes the same literal strings when
         * it builds the bundle.
         */
        private const val NIMBUS_META_APP_ID = "NimbusInitializer.META_APP_ID"
        private const val NIMBUS_PUBLISHER_ID = "NimbusInitializer.PUBLISHER_ID"
        private const val NIMBUS_API_KEY = "NimbusInitializer.API_KEY"
    }

    /**
     * Set inside the callables only after the SDK call returns, so a throwing or unsubscribed init
     * leaves it false and a later call tries again.
     */
    private var nimbusInitialized: Boolean = false
    private var metaAppInitialized: Boolean = false
    private fun randomSessionId(): String = UUID.randomUUID().toString()

    private fun initWithMetaAppId(settings: Bundle): Observable<Any> {
        val metaAppId = settings.getOrDefault(NIMBUS_META_APP_ID) { "" }
        // A missing or empty Meta id skips this step without error, unlike the publisher step.
        return if (!metaAppInitialized && metaAppId.isNotEmpty()) {
            Observable.fromCallable {
                FANDemandProvider.initialize(application, metaAppId)
                FANDemandProvider.forceTestAd = isTestModeEnabled
                metaAppInitialized = true
                ACTION_PERFORMED
            }.subscribeOn(AppSchedulers.mainThread())
        } else {
            Observable.just(ACTION_PERFORMED)
        }
    }

    private fun initWithPublisherId(settings: Bundle): Observable<Any> {
        return if (!nimbusInitialized) {
            // A missing key is logged and falls back to an empty string, which the check below
            // turns into an error.
            val publisherId = settings.getOrDefault(NIMBUS_PUBLISHER_ID) {
                AppLogger.log("No PUBLISHER_ID")
                ""
            }
            val apiKey = settings.getOrDefault(NIMBUS_API_KEY) {
                AppLogger.log("No API_KEY")
                ""
            }
            if (publisherId.isEmpty() || apiKey.isEmpty()) {
                AppLogger.log("Nimbus init data is not provided")
                // An error observable ends the concatMap chain in initialize, so Meta init is not
                // attempted.
                return Observable.error(IllegalArgumentException("Nimbus init data is null or empty"))
            }
            // Runs on the main-thread scheduler, and each run sets a fresh random session id
            // before the SDK is initialized.
            Observable.fromCallable {
                Nimbus.sessionId = randomSessionId()
                Nimbus.testMode = isTestModeEnabled
                // Initialize the SDK
                Nimbus.initialize(application, publisherId, apiKey)
                Nimbus.setAdVisibilityMinPercentage(1)
                // prevent double SDK initialization
                nimbusInitialized = true
                ACTION_PERFORMED
            }.subscribeOn(AppSchedulers.mainThread())
        } else {
            Observable.just(ACTION_PERFORMED)
        }
    }

    private fun onGdprConsent(gdprData: GdprState) {
        // The US privacy string is set only when both the constructor flag and the GDPR state call
        // for CCPA.
        if (isCcpaApplicable && gdprData.isCcpaRequired()) {
            Nimbus.usPrivacyString = UsPrivacyProvider.getUsPrivacyString(application)
        }

        // The consent value is always forwarded, empty when GdprState holds none.
        RequestManager.setGdprConsent(if (gdprData.hasConsentString()) gdprData.getConsentString() else "")
    }

    override fun initialize(extras: Bundle): Observable<Any> {
        // take(1) uses only the first GDPR state, so later consent changes don't re-run this
        // chain; consent is applied before either SDK init.
        return gdprObservable
            .take(1L)
            .doOnNext { onGdprConsent(it) }
            .concatMap { initWithPublisherId(extras) }
            .concatMap { initWithMetaAppId(extras) }
    }
}

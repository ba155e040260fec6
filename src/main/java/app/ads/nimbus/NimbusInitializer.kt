package app.ads.nimbus

import adsinit.SdkInitializer
import android.app.Application
import android.os.Bundle
import bundles.getOrDefault
import e10.Observable
import gdpr.GdprData
import ads.facebook.nimbus.c_2
import ads.facebook.nimbus.k_2
import java.util.UUID
import logging.AppLogger
import privacy.UsPrivacyProvider
import rx.Emissions
import schedulers.AppSchedulers
import zj.a_2

class NimbusInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprData>,
    private val isCcpaApplicable: Boolean,
    private val isTestModeEnabled: Boolean
) : SdkInitializer {

    companion object {

        private const val NIMBUS_META_APP_ID = "NimbusInitializer.META_APP_ID"
        private const val NIMBUS_PUBLISHER_ID = "NimbusInitializer.PUBLISHER_ID"
        private const val NIMBUS_API_KEY = "NimbusInitializer.API_KEY"
    }

    /**
     * These flags stop either SDK being set up twice by this instance.
     */
    private var nimbusInitialized: Boolean = false
    private var metaAppInitialized: Boolean = false
    private fun randomSessionId(): String = UUID.randomUUID().toString()

    private fun initWithMetaAppId(settings: Bundle): Observable<Any> {
        // Meta setup is optional: a missing or empty id just skips it.
        val metaAppId = settings.getOrDefault(NIMBUS_META_APP_ID) { "" }
        return if (!metaAppInitialized && metaAppId.isNotEmpty()) {
            Observable.v0 {
                c_2.e(application, metaAppId)
                c_2.d = isTestModeEnabled
                // Set only after setup returns, so a throwing attempt can be retried on a later
                // call.
                metaAppInitialized = true
                Emissions.placeholder()
            }.o1(AppSchedulers.mainThread())
        } else {
            // Already set up or no id: emit a placeholder so the chain continues.
            Observable.B0(Emissions.placeholder())
        }
    }

    private fun initWithPublisherId(settings: Bundle): Observable<Any> {
        return if (!nimbusInitialized) {
            val publisherId = settings.getOrDefault(NIMBUS_PUBLISHER_ID) {
                AppLogger.log("No PUBLISHER_ID")
                ""
            }
            val apiKey = settings.getOrDefault(NIMBUS_API_KEY) {
                AppLogger.log("No API_KEY")
                ""
            }
            // Unlike the Meta id, both values are required; missing either fails the chain with an
            // error.
            if (publisherId.isEmpty() || apiKey.isEmpty()) {
                AppLogger.log("Nimbus init data is not provided")
                return Observable.g0(IllegalArgumentException("Nimbus init data is null or empty"))
            }
            Observable.v0 {
                a_2.d = randomSessionId()
                a_2.b = isTestModeEnabled
                // Initialize the SDK
                a_2.e(application, publisherId, apiKey)
                a_2.f(1)
                // prevent double SDK initialization
                nimbusInitialized = true
                Emissions.placeholder()
            }.o1(AppSchedulers.mainThread())
        } else {
            Observable.B0(Emissions.placeholder())
        }
    }

    private fun onGdprConsent(gdprData: GdprData) {
        // US privacy string is set only when CCPA applies here and the consent data requires it.
        if (isCcpaApplicable && gdprData.isCcpaRequired()) {
            a_2.e = UsPrivacyProvider.getUsPrivacyString(application)
        }

        // The consent value is always forwarded, empty when GdprData holds none.
        k_2.a.b(if (gdprData.hasConsentString()) gdprData.getConsentString() else "")
    }

    override fun initialize(extras: Bundle): Observable<Any> {
        // Order matters: consent is applied first, then publisher setup, then Meta setup.
        return gdprObservable
            .t1(1L)
            .b0 { onGdprConsent(it) }
            .F { initWithPublisherId(extras) }
            .F { initWithMetaAppId(extras) }
    }
}

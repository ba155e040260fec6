/*
 * Starts the Fyber Inneractive SDK and keeps its privacy data in step with the first GdprState
 * from the stream. The SDK's own wasInitialized check chooses the path. An SDK that is already
 * running only gets its privacy data refreshed. Otherwise the app id is read from the extras
 * bundle and the SDK is initialized on the AdsSchedulers.io scheduler, where debug logging is set
 * and privacy data applied. A missing or empty id ends in an IllegalArgumentException error.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle
import android.util.Log
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.mopub.AdUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import io.reactivex.Observable
import io.reactivex.ObservableSource

class InneractiveInitializer(
    private val context: Context,
    private val gdprObservable: Observable<GdprState>
) : Initializer {

    companion object {

        /**
         * Extras key that must hold the Inneractive app id.
         */
        const val APP_ID = "co.`milavia`.bricks.ads.util.init.lazy.InneractiveInitializer.APP_ID"
    }

    override fun runInitialization(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .concatMap { initWithGdprState(extras, it) }

    private fun initWithGdprState(extras: Bundle, gdprState: GdprState): ObservableSource<Any> =
        getInitSDKObservable(extras, gdprState)

    private fun getInitSDKObservable(bundle: Bundle, state: GdprState): Observable<Any> =
        if (InneractiveAdManager.wasInitialized()) {
            updatePrivacy(state)
            Observable.just(ACTION_PERFORMED)
        } else {
            val appId: String? = bundle.safeGet(APP_ID) {
                Assert.fail("No APP_ID")
                null
            }
            if (appId.isNullOrEmpty()) {
                Assert.fail("Inneractive app ID is not provided")
                Observable.error(IllegalArgumentException("Inneractive app ID is null or empty"))
            } else {
                // fromCallable runs initializeSdk on the io scheduler at subscription time and
                // emits its return value as the single item.
                Observable.fromCallable { initializeSdk(appId, state) }.subscribeOn(AdsSchedulers.io)
            }
        }

    private fun initializeSdk(appId: String, gdprState: GdprState): Any {
        InneractiveAdManager.initialize(context, appId)
        InneractiveAdManager.setLogLevel(Log.DEBUG)
        updatePrivacy(gdprState)
        return ACTION_PERFORMED
    }

    private fun updatePrivacy(state: GdprState) {
        // Clearing first makes sure that a state without consent removes consent set by an earlier
        // call instead of leaving it in place.
        InneractiveAdManager.clearGdprConsentData()
        if (state.isConsentAvailable) {
            InneractiveAdManager.setGdprConsent(state.isConsentAvailable)
            InneractiveAdManager.setGdprConsentString(state.consentString)
        }

        // Cleared the same way, so if AdUtils returns null, no earlier CCPA string stays in
        // effect.
        InneractiveAdManager.clearUSPrivacyString()
        AdUtils.getIabCcpaConsentString(context)?.let { iabCcpaConsentString ->
            InneractiveAdManager.setUSPrivacyString(iabCcpaConsentString)
        }
    }

}

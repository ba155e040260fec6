/*
 * Sets up the Prebid SDK once per initializer instance, using the first GDPR state of the supplied
 * stream on each runInitialization call. The first run sets the account id, server host, context
 * and executor on the main thread and applies GDPR targeting. Later runs only reapply the privacy
 * settings, and the initialized flag chooses between the two paths.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.threads.BricksExecutors
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.mopub.garlavel.GarlaVelParamsProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams

class PrebidInitializer(private val application: Application, private val gdprObservable: Observable<GdprState>) :
        Initializer {

    companion object {
        const val ACCOUNT_ID = "co.`milavia`.bricks.ads.util.init.lazy.PrebidInitializer.ACCOUNT_ID"

        /**
         * Privacy is applied before initialized is set, so if any SDK call throws, the flag stays
         * false and the next run repeats the full setup.
         */
        private fun initializeSdk(accountId: String, useGarlavelHost: Boolean, initializer: PrebidInitializer, state: GdprState): Any {
            PrebidMobile.setPrebidServerAccountId(accountId)
            PrebidMobile.setPrebidServerHost(if (useGarlavelHost) Host.GARLAVEL else Host.APPNEXUS)
            PrebidMobile.setApplicationContext(initializer.application)
            PrebidMobile.setScheduledExecutorService(BricksExecutors.SCHEDULED_EXECUTOR_SERVICE)
            initializer.updatePrivacy(state)
            initializer.initialized = true
            return ACTION_PERFORMED
        }

        private fun reportInitError(e: Throwable) {
            SoftAssert.fail("Failed to init Prebid", e)
        }
    }

    private var initialized = false

    private fun getInitSdkObservable(bundle: Bundle, state: GdprState): Observable<Any> {
        return if (!initialized) {
            // A missing key calls Assert.fail; if that returns, the account id is an empty string.
            val accountId: String = bundle.safeGet(ACCOUNT_ID) {
                Assert.fail("No ACCOUNT_ID")
                ""
            }
            val customPrebidServerEnabled: Boolean = GarlaVelParamsProxy.isCustomPrebidServerEnabled
            // Runs on the main thread at subscription time; an error is reported through
            // SoftAssert and is still passed on to the subscriber.
            Observable.fromCallable { initializeSdk(accountId, customPrebidServerEnabled, this, state) }
                    .doOnError { reportInitError(it) }
                    .subscribeOn(AndroidSchedulers.mainThread())
        } else {
            updatePrivacy(state)
            Observable.just(ACTION_PERFORMED)
        }
    }

    private fun updatePrivacy(state: GdprState) {
        TargetingParams.setSubjectToGDPR(state.isApplicable)
        if (state.isConsentAvailable) {
            TargetingParams.setGDPRConsentString(state.consentString)
        } else {
            TargetingParams.setGDPRConsentString(null)
        }
        // Geo sharing is off only when GDPR applies and targeting in GDPR is disabled.
        PrebidMobile.setShareGeoLocation(!state.isApplicable || state.isTargetingInGdprEnabled)
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        // take(1) uses one GDPR state per call, so later emissions of the stream never retrigger
        // setup.
        return gdprObservable.take(1)
                .concatMap { gdprState: GdprState -> getInitSdkObservable(extras, gdprState) }
    }
}

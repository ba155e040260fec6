/*
 * Initializes the Verizon ads SDK using the first GDPR state of the supplied stream, and applies
 * privacy settings on every run whether or not the SDK is already up. VASAds.isInitialized, not a
 * local flag, decides whether to initialize, so runs after a success emit ACTION_PERFORMED at
 * once.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.mopub.AdUtils
import co.`milavia`.bricks.ads.util.VerizonUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.mopub.garlavel.GarlaVelParamsProxy
import com.verizon.ads.VASAds
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class VerizonInitializer(private val application: Application,
                         private val gdprObservable: Observable<GdprState>,
                         private val shouldIgnoreFail: Boolean = false) : Initializer {

    companion object {
        const val SITE_ID = "co.`milavia`.bricks.ads.util.init.lazy.VerizonInitializer.SITE_ID"

        private fun initVerizon(initializer: VerizonInitializer, siteId: String): Any {
            VASAds.initialize(initializer.application, siteId)
            return ACTION_PERFORMED
        }

        private fun applyPrivacySettings(initializer: VerizonInitializer, state: GdprState) {
            // Advertiser id, app id and location sharing are on when GDPR does not apply or
            // targeting in GDPR is enabled, and off only when GDPR applies without it.
            val dataPrivacyEnabled = !state.isApplicable || state.isTargetingInGdprEnabled
            VASAds.setShareAdvertiserIdEnabled(dataPrivacyEnabled)
            VASAds.setShareApplicationIdEnabled(dataPrivacyEnabled)
            VASAds.setLocationEnabled(dataPrivacyEnabled)
            VASAds.setDataPrivacy(VerizonUtils.makeDataPrivacy(
                    state, AdUtils.getIabCcpaConsentString(initializer.application)))
        }
    }

    private fun getInitSdkObservable(bundle: Bundle): Observable<Any> {
        return if (VASAds.isInitialized()) {
            Observable.just(ACTION_PERFORMED)
        } else {
            // A non-empty site id from GarlaVelParamsProxy takes precedence; the bundle's SITE_ID
            // is read only when that id is null or empty.
            val siteId = if (GarlaVelParamsProxy.verizonSiteId.isNullOrEmpty())
                bundle.safeGet(SITE_ID) {
                    Assert.fail("No site id")
                    ""
                }
            else GarlaVelParamsProxy.verizonSiteId
            // An empty id ends the run without initializing: with shouldIgnoreFail it emits
            // ACTION_PERFORMED, otherwise it errors with IllegalArgumentException. For example, no
            // remote id and no SITE_ID in the bundle yields an empty string, which lands here.
            if (siteId.isNullOrEmpty()) {
                return if (shouldIgnoreFail) Observable.just(ACTION_PERFORMED)
                else Observable.error(IllegalArgumentException("site id is empty"))
            }
            // Verizon must be initialized off the main thread on a thread with a Looper; single() provides one
            Observable.fromCallable { initVerizon(this, siteId) }
                    .subscribeOn(Schedulers.single())
        }
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        return gdprObservable.take(1)
                .doOnNext { state -> applyPrivacySettings(this, state) }
                .concatMap { getInitSdkObservable(extras) }
    }
}

/*
 * Sets up the Amazon ad SDK once the first GDPR state arrives. The chain applies that state's IAB
 * values and geolocation setting, then concatMaps into SDK startup. Startup emits ACTION_PERFORMED
 * at once if AdRegistration is already initialized; otherwise it reads the app key from extras and
 * registers on AdsSchedulers.io.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.headerbidding.providers.AmazonException
import co.`milavia`.bricks.ads.util.AmazonUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.threads.AdsSchedulers
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy

import io.reactivex.Observable

/**
 * Initializer for Amazon SDK
 */
class AmazonInitializer(private val context: Context,
                        private val gdprObservable: Observable<GdprState>) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> {
        // Because of take(1), later GDPR changes are not applied by this chain; if gdprObservable
        // completes without an item, nothing is initialized.
        return gdprObservable.take(1)
                .doOnNext(this::applyGdprConsent)
                .concatMap { initAfterGdpr(extras, it) }
    }

    private fun applyGdprConsent(state: GdprState) {
        AmazonUtils.setIABGDPRValues(context, state)
        // Geolocation is on when GDPR does not apply or targeting under GDPR is enabled; for
        // example, applicable with targeting off gives false.
        AdRegistration.useGeoLocation(!state.isApplicable || state.isTargetingInGdprEnabled)
    }

    private fun initAfterGdpr(extras: Bundle, gdprState: GdprState): Observable<Any> =
            getInitSDKObservable(extras)

    private fun getInitSDKObservable(extras: Bundle): Observable<Any> = when {
        AdRegistration.isInitialized() -> Observable.just(ACTION_PERFORMED)
        else -> {
            val appKey = extras.getString(APP_KEY)
            when {
                // The branch follows the Boolean that Assert.assertFalse returns for the
                // null-or-empty check; when it is false, an AmazonException error is emitted
                // instead.
                Assert.assertFalse("Amazon APP KEY is not provided", appKey.isNullOrEmpty()) ->
                    initWithAppKey(appKey!!)
                else -> Observable.error(AmazonException("Amazon APP KEY is not provided"))
            }
        }
    }

    private fun initWithAppKey(appKey: String): Observable<Any> =
            Observable.fromCallable<Any> { initAdRegistration(appKey) }.subscribeOn(AdsSchedulers.io)

    private fun initAdRegistration(appKey: String): Any {
        AdRegistration.getInstance(appKey, context.applicationContext)
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.MOPUB)
        return ACTION_PERFORMED
    }

    companion object {
        const val APP_KEY = "co.`milavia`.bricks.ads.util.init.lazy.AmazonInitializer.APP_KEY"
    }
}

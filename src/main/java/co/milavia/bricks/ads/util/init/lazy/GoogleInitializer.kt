/*
 * Starts the Google Mobile Ads SDK once GDPR state is known. The first GdprState from the stream
 * is copied into GoogleUtils, and then MobileAds is initialized. Its completion callback mutes
 * ads, sets the instance flag and emits ACTION_PERFORMED. Later runs on the same instance then
 * emit at once, but runs subscribed before the callback fires each start another initialization.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import co.`milavia`.bricks.ads.util.GoogleUtils
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource

class GoogleInitializer(
    private val context: Context,
    private val gdprObservable: Observable<GdprState>,
    private val testDeviceId: String?
) : Initializer {

    /**
     * Written only inside the MobileAds completion callback and scoped to this instance.
     */
    private var initialized: Boolean = false

    /**
     * take(1) uses only the current GDPR state and completes after one pass, so later GDPR changes
     * do not rerun the SDK setup.
     */
    override fun runInitialization(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .doOnNext(this::applyGdprState)
            .concatMap(this::initAfterGdpr)

    private fun applyGdprState(it: GdprState) {
        with(GoogleUtils) {
            isGDPRApplicable = it.isApplicable
            isTargetingInGdprEnabled = it.isTargetingInGdprEnabled
        }
    }

    private fun initAfterGdpr(it: GdprState): ObservableSource<Any> =
        getInitSDKObservable()

    private fun getInitSDKObservable(): Observable<Any> {
        return if (initialized) {
            Observable.just(ACTION_PERFORMED)
        } else {
            Observable.create<Any> { initializeMobileAds(it)}
        }
    }

    private fun initializeMobileAds(emitter: ObservableEmitter<Any>) {
        // TextUtils.isEmpty is true for both null and "", so the test-device configuration is set
        // only for a real id, which also keeps the list free of null.
        if (!TextUtils.isEmpty(testDeviceId)) {
            val testDeviceIds = listOf(testDeviceId)
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        }
        MobileAds.initialize(context) { onMobileAdsInitialized(emitter, it) }
    }

    private fun onMobileAdsInitialized(emitter: ObservableEmitter<Any>, status: InitializationStatus) {
        MobileAds.setAppMuted(true)
        // Set before emitting, so a subscriber that reacts to the emission by running again gets
        // the immediate path.
        initialized = true
        emitter.onNext(ACTION_PERFORMED)
        emitter.onComplete()
    }

}

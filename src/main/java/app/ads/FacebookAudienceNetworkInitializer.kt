/*
 * Initializes the Audience Network SDK on the main thread. Its asynchronous init listener is
 * bridged into an Observable that emits one unit value and completes, or fails with a
 * FacebookException. If the SDK already reports itself initialized, a unit value is emitted at
 * once.
 */
package app.ads

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.ads.headerbidding.providers.FacebookException
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import initialization.AdInitializer
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import rxutils.unitValue

class FacebookAudienceNetworkInitializer(
    private val application: Application,
) : AdInitializer {
    
    override fun initialize(extras: Bundle): Observable<Any> =
        if (AudienceNetworkAds.isInitialized(application)) {
            Observable.just(unitValue())
        } else {
            // create ties the stream's outcome to the SDK listener. subscribeOn makes both the
            // settings call and the initialize call run on the main thread.
            Observable
                .create(::initializeAudienceNetwork)
                .subscribeOn(AndroidSchedulers.mainThread())
        }

    private fun initializeAudienceNetwork(emitter: ObservableEmitter<Any>) {
        // Integration errors are set to crash in debug mode before initialization starts.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE)
        // No data processing options are set: the served SDK (5.8.0) has no setDataProcessingOptions,
        // and the code set an empty array, i.e. none.

        AudienceNetworkAds
            .buildInitSettings(application)
            .withInitListener { onInitResult(emitter, it) }
            .initialize()
    }

    /**
     * On success, exactly one unit value is emitted before completion. On failure, the SDK's
     * result message becomes the error.
     */
    private fun onInitResult(emitter: ObservableEmitter<Any>, result: AudienceNetworkAds.InitResult) =
        if (result.isSuccess) {
            emitter.onNext(unitValue())
            emitter.onComplete()
        } else {
            emitter.onError(FacebookException(result.message))
        }
}

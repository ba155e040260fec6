/*
 * Initializes Unity Ads after the first GDPR state arrives. runInitialization takes one state,
 * writes the consent into Unity metadata, and emits at once if the SDK is already initialized.
 * Otherwise it reads the game id from the extras and emits when the SDK listener reports
 * completion, or signals an error when it fails.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import io.reactivex.Observable

/**
 * Starts Unity Ads with the game id from the extras, once the first GDPR state is known. The
 * consent is passed to the SDK on every run, also when it was started before.
 */
class UnityInitializer(
    private val application: Application,
    private val gdprObservable: Observable<GdprState>
) : Initializer {

    companion object {

        /**
         * Key of the game id in the extras passed to runInitialization.
         */
        const val GAME_ID = "co.milavia.bricks.ads.util.init.lazy.UnityInitializer.GAME_ID"
    }

    override fun runInitialization(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .concatMap { initWithGdprState(extras, it) }

    private fun initWithGdprState(extras: Bundle, gdprState: GdprState): Observable<Any> {
        updatePrivacy(gdprState)
        if (UnityAds.isInitialized()) {
            return Observable.just(ACTION_PERFORMED)
        }
        // The fallback block asserts and yields null, so a missing id ends in the error below.
        val gameId: String? = extras.safeGet(GAME_ID) {
            Assert.fail("No GAME_ID")
            null
        }
        if (gameId.isNullOrEmpty()) {
            return Observable.error(IllegalArgumentException("Unity game ID is null or empty"))
        }
        return Observable.create { emitter ->
            UnityAds.initialize(application, gameId, false, object : IUnityAdsInitializationListener {
                override fun onInitializationComplete() {
                    emitter.onNext(ACTION_PERFORMED)
                    emitter.onComplete()
                }

                override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
                    // tryOnError drops the failure when the subscriber has already disposed,
                    // instead of passing it to the global error handler.
                    emitter.tryOnError(IllegalStateException("Unity initialization failed: $error $message"))
                }
            })
        }
    }

    private fun updatePrivacy(state: GdprState) {
        MetaData(application).apply {
            set("gdpr.consent", state.isConsentAvailable)
            commit()
        }
    }
}

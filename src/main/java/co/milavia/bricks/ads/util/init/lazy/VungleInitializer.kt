/*
 * Initializes the Vungle SDK once a GDPR state is known. runInitialization takes the first emitted
 * GdprState and passes it with the extras to getInitSDKObservable. That method returns at once if
 * the SDK is already initialized, otherwise resolves the app id, pushes consent settings and wraps
 * Vungle.init in an Observable. The init callback emits ACTION_PERFORMED and completes on success;
 * on error handleFail does the same or fails, depending on shouldIgnoreFail.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle

import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet

import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class VungleInitializer(
    private val context: Context
,   private val gdprObservable: Observable<GdprState>
,   private val vungleAppId: String?
,   private val shouldIgnoreFail: Boolean = false
) : Initializer {

    companion object {
        const val APP_ID = "VungleInitializer.APP_ID"
    }

    override fun runInitialization(extras: Bundle): Observable<Any> {
        // take(1) means only the first GDPR state starts initialization, and later consent changes
        // are not forwarded to the SDK by this initializer.
        return gdprObservable
            .take(1)
            .concatMap { gdprState -> getInitSDKObservable(extras, gdprState) }
    }

    private fun getInitSDKObservable(extras: Bundle, gdprState: GdprState): Observable<Any> {
        // When the SDK is already initialized, consent is not updated and no app id is needed.
        if (Vungle.isInitialized()) return Observable.just<Any>(ACTION_PERFORMED)

        // The explicitly passed app id wins; otherwise it is read from the extras
        val appId = if (vungleAppId.isNullOrEmpty()) extras.safeGet<String?>(APP_ID) { null } else vungleAppId
        // Reached only when both the constructor value and the extras give a null or empty id, so
        // the chain fails instead of calling init.
        if (appId.isNullOrEmpty()) return Observable.error<Any>(IllegalArgumentException("Vungle app ID is null or empty"))

        // Consent is set before Vungle.init runs, so the SDK already has it during initialization.
        updateConsent(gdprState)

        // Observable.create defers Vungle.init until subscription, and each new subscription calls
        // init again.
        return Observable.create<Any> { e -> initVungle(appId, this, e) }
    }

    private fun initVungle(appId: String, initializer: VungleInitializer, e: ObservableEmitter<Any>) {
        Vungle.init(appId, initializer.context, object : InitCallback {
            override fun onAutoCacheAdAvailable(placementId: String?) {}
            override fun onSuccess() {
                e.onNext(ACTION_PERFORMED)
                e.onComplete()
            }
            override fun onError(exception: VungleException?) {
                initializer.handleFail(e, exception)
            }
        })
    }

    private fun handleFail(e: ObservableEmitter<Any>, exception: VungleException?) {
        if (shouldIgnoreFail) {
            e.onNext(ACTION_PERFORMED)
            e.onComplete()
        }
        else {
            // The message is null when the SDK passes a null exception.
            e.onError(IllegalStateException(exception?.message))
        }
    }

    private fun updateConsent(gdprState: GdprState) {
        Vungle.updateConsentStatus(
            if (gdprState.isConsentAvailable) Vungle.Consent.OPTED_IN
            else Vungle.Consent.OPTED_OUT,
            null)
        // The CCPA status is set to opted in whatever gdprState holds.
        Vungle.updateCCPAStatus(Vungle.Consent.OPTED_IN)
    }
}

/*
 * Starts the InMobi SDK with GDPR consent taken from the first GdprState on the stream. The state
 * is turned into a JSONObject. If this instance has already initialized the SDK, that object only
 * refreshes the consent. Otherwise an account id is resolved and the SDK starts. Success mutes the
 * app, sets the flag and emits ACTION_PERFORMED before completing. An empty id becomes an
 * IllegalArgumentException, and shouldIgnoreFail turns a reported failure into a normal
 * completion.
 */
package co.`milavia`.bricks.ads.util.init.lazy

import android.content.Context
import android.os.Bundle
import co.`milavia`.bricks.privacy.GdprState
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.bundle.safeGet
import com.inmobi.sdk.InMobiSdk
import com.mopub.garlavel.GarlaVelParamsProxy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import org.json.JSONException
import org.json.JSONObject

class InMobiInitializer(
    private val context: Context,
    private val gdprObservable: Observable<GdprState>,
    private val inmobiAccountId: String? = null,
    private val shouldIgnoreFail: Boolean = false
) : Initializer {

    companion object {

        /**
         * Bundle key read as the last fallback for the account id.
         */
        const val ACCOUNT_ID_KEY = "co.`milavia`.bricks.ads.util.init.lazy.InMobiInitializer.ACCOUNT_ID_KEY"
    }

    private var initialized: Boolean = false

    init {
        // Runs at construction, so logging is off before any init call on this instance.
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.NONE)
    }

    override fun runInitialization(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .map(this::createConsentObject)
            .concatMap { initWithConsent(extras, it) }

    private fun createConsentObject(state: GdprState): JSONObject {
        val consentObject = JSONObject()
        try {
            // "gdpr" is sent as the string "1" or "0", while availability is a boolean. For
            // example, a state that applies with consent gives
            // {"gdpr":"1","gdpr_consent_available":true,"gdpr_consent":<string>}.
            consentObject.put("gdpr", if (state.isApplicable) "1" else "0")
            consentObject.put("gdpr_consent_available", state.isConsentAvailable)
            if (state.isConsentAvailable) {
                consentObject.put("gdpr_consent", state.consentString)
            }
        } catch (e: JSONException) {
            // Ignore
        }
        // If put throws, the object still holds the keys written before the failure.
        return consentObject
    }

    private fun initWithConsent(extras: Bundle, consentObject: JSONObject): ObservableSource<Any> =
        getInitSDKObservable(extras, consentObject)

    private fun getInitSDKObservable(bundle: Bundle, consentObject: JSONObject): Observable<Any> =
        if (initialized) {
            // Once started, only the consent changes and the SDK is not initialized again.
            InMobiSdk.updateGDPRConsent(consentObject)
            Observable.just(ACTION_PERFORMED)
        } else {
            // Account id: constructor value, then the proxy value, then the bundle
            val accountId: String? = when {
                // isNullOrEmpty makes an empty string fall through, so a constructor value "" with
                // a proxy value "abc" resolves to "abc".
                !inmobiAccountId.isNullOrEmpty() -> inmobiAccountId
                !GarlaVelParamsProxy.inmobiAccountId.isNullOrEmpty() -> GarlaVelParamsProxy.inmobiAccountId
                else -> bundle.safeGet(ACCOUNT_ID_KEY) { null }
            }
            // Null and empty ids both fail here, before any SDK call.
            if (accountId.isNullOrEmpty()) {
                Observable.error(IllegalArgumentException("inmobi account id is empty"))
            } else {
                Observable.create<Any> { initSdk(accountId, consentObject, it) }
            }
        }

    private fun initSdk(accountId: String, consentObject: JSONObject, emitter: ObservableEmitter<Any>) {
        // Passes the application context, not the context given to the constructor.
        // The served InMobi SDK starts synchronously and reports no error.
        InMobiSdk.init(context.applicationContext, accountId, consentObject)
        onInitCallback(emitter, null)
    }

    private fun onInitCallback(emitter: ObservableEmitter<Any>, e: Error?) {
        if (e == null) {
            handleSuccess(emitter)
        } else {
            handleFail(emitter, e)
        }
    }

    private fun handleFail(emitter: ObservableEmitter<Any>, e: Error) {
        // With shouldIgnoreFail, a failure still emits ACTION_PERFORMED and completes, but it
        // leaves initialized false, so the next run tries setup again.
        if (shouldIgnoreFail) {
            emitter.onNext(ACTION_PERFORMED)
            emitter.onComplete()
        } else {
            emitter.tryOnError(e)
        }
    }

    private fun handleSuccess(emitter: ObservableEmitter<Any>) {
        InMobiSdk.setApplicationMuted(true)
        initialized = true
        emitter.onNext(ACTION_PERFORMED)
        emitter.onComplete()
    }

}

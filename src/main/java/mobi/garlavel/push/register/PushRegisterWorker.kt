/*
 * Gets a push token and sends it to the server, returning an Observable that emits the token once
 * the server accepts it. The token is either the one given or a freshly fetched Firebase token.
 * register checks Play Services and picks the token source, then sendTokenStream switchMaps each
 * token into a PUT request run on the io scheduler. Firebase Task callbacks are bridged into an
 * Observable emitter, and doOn hooks store the fetched token and report each step to
 * PushRegisterAnalytics. Nothing is fetched or sent until the returned Observable is subscribed.
 */
package mobi.garlavel.push.register

import android.content.Context
import co.`milavia`.bricks.nets.NetError
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.operation.download.CancelException
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.util.google.PlayServicesAvailabilityController
import retrofit2.Response

/**
 * The class handling push token related flows, such as: requesting FCM token, saving it
 * and updating on the server
 */

@Singleton
class PushRegisterWorker @Inject constructor(
        private val pushRegisterAnalytics: PushRegisterAnalytics,
        private val pushTokenStorage: PushTokenStorage
) {

    fun register(context: Context, token: String?, fromFCM: Boolean): Observable<String> {
        // Without Play Services neither fetching nor sending is attempted, and subscribers get an
        // IllegalStateException at once.
        if (!isPlayServicesAvailable(context)) {
            return Observable.error(IllegalStateException("Google player services are unavailable"))
        }

        // A null or "" token triggers a Firebase fetch; any other token is sent as is.
        val content = when {
            token.isNullOrEmpty() -> createTokenObservable(fromFCM)
            else -> Observable.just(token)
        }

        return sendTokenStream(content, fromFCM)
    }

    private fun isPlayServicesAvailable(context: Context): Boolean {
        return PlayServicesAvailabilityController.isGooglePlayServicesAvailable(context)
    }

    private fun requestPushToken(token: String): Observable<Response<Void>> {
        return GarlaVelRestRequestRx.App.putPushToken("token_gcm", token)
    }

    private fun onTokenRequestSubscribed(fromFcm: Boolean, disposable: Disposable) {
        pushRegisterAnalytics.trackTokenRequestByApp(fromFcm)
    }

    private fun onTokenReceived(fromFCM: Boolean, token: String) {
        pushTokenStorage.setReceivePushToken(token, fromFCM)
        pushRegisterAnalytics.trackTokenRequestByAppSuccess(token)
    }

    private fun onTokenError(e: Throwable) {
        val message = e.message ?: "Message is empty"
        if (e is CancelException) {
            pushRegisterAnalytics.trackTokenRequestByAppCanceled(message)
        } else {
            pushRegisterAnalytics.trackTokenRequestByAppFailed(message)
        }
    }

    private fun createTokenObservable(fromFcm: Boolean): Observable<String> {
        // The side effects fire in stream order: the analytics call on subscribe, storage and the
        // success event for each emitted token, and the failure or cancel event on error.
        return Observable.create<String> { emitter -> fetchFirebaseToken(emitter) }
                .doOnSubscribe { disposable -> onTokenRequestSubscribed(fromFcm, disposable) }
                .doOnNext { token -> onTokenReceived(fromFcm, token) }
                .doOnError { e -> onTokenError(e) }
    }

    private fun fetchFirebaseToken(emitter: ObservableEmitter<String>) {
        // With SyncExecutor, each listener runs directly on the thread that delivers the Task
        // result. The completion listener ends the stream after a success. If an error was already
        // signalled through tryOnError, the emitter ignores the later onComplete.
        FirebaseMessaging.getInstance().token
                .addOnSuccessListener(SyncExecutor) { result -> onTokenFetched(emitter, result) }
                .addOnFailureListener(SyncExecutor) { error -> onTokenFetchFailed(emitter, error) }
                .addOnCanceledListener(SyncExecutor) { onTokenFetchCanceled(emitter) }
                .addOnCompleteListener(SyncExecutor) { task -> onTokenFetchComplete(emitter, task) }
    }

    private fun onTokenFetched(emitter: ObservableEmitter<String>, instanceIdResult: String) {
        // An empty token is treated as an error rather than being passed on to storage and the
        // server.
        if (instanceIdResult.isEmpty()) {
            emitter.tryOnError(NullPointerException("Firebase token is empty"))
        } else {
            emitter.onNext(instanceIdResult)
        }
    }

    private fun onTokenFetchFailed(emitter: ObservableEmitter<String>, error: Exception?) {
        // A null error is replaced by a generic Exception so the stream still fails with a
        // non-null error.
        emitter.tryOnError(error ?: Exception("Unknown error while getting token"))
    }

    private fun onTokenFetchCanceled(emitter: ObservableEmitter<String>) {
        // CancelException lets onTokenError report a cancel instead of a failure.
        emitter.tryOnError(CancelException("Token get canceled"))
    }

    private fun onTokenFetchComplete(emitter: ObservableEmitter<String>, task: Task<String>) {
        emitter.onComplete()
    }

    private fun sendTokenStream(content: Observable<String>, fromFcm: Boolean): Observable<String> {
        // switchMap drops an unfinished server send when content emits a newer token, so only the
        // latest token's result is emitted.
        return content.switchMap { token -> sendToServer(fromFcm, token) }
    }

    private fun sendToServer(fromFcm: Boolean, token: String): ObservableSource<String> {
        return requestPushToken(token)
                .switchMap { response -> switchToServerResponse(token, fromFcm, response) }
                .subscribeOn(Schedulers.io())
                .doOnNext { tokenString -> onServerTokenSent(fromFcm, tokenString) }
                .doOnError { error -> onServerTokenError(token, fromFcm, error) }
    }

    private fun onServerTokenSent(fromFcm: Boolean, token: String) {
        pushRegisterAnalytics.trackTokenUpdateOnServerRequestSuccess(token, fromFcm)
    }

    private fun onServerTokenError(token: String, fromFcm: Boolean, error: Throwable) {
        // A NetError comes from emitServerResult, which has already reported the HTTP code and
        // message, so only other errors are tracked here, with code -1.
        if (error !is NetError) {
            pushRegisterAnalytics.trackTokenUpdateOnServerRequestFailed(token, -1, error.message
                    ?: "Message is empty", fromFcm)
        }
    }

    private fun switchToServerResponse(token: String, fromFcm: Boolean, response: Response<Void>): ObservableSource<String> {
        return Observable.create<String> { emitter -> emitServerResult(response, token, fromFcm, emitter) }
    }

    private fun emitServerResult(response: Response<Void>, token: String, fromFcm: Boolean, emitter: ObservableEmitter<String>) {
        // A non-successful response, for example 500, is reported with its code and message and
        // then turned into a NetError for the subscriber.
        if (response.isSuccessful) {
            emitter.onNext(token)
            emitter.onComplete()
        } else {
            pushRegisterAnalytics.trackTokenUpdateOnServerRequestFailed(token, response.code(), response.message(), fromFcm)
            emitter.tryOnError(NetError())
        }
    }

    /**
     * Runs each command inline on the calling thread, with no thread hop.
     */
    private object SyncExecutor : Executor {
        override fun execute(command: Runnable) {
            command.run()
        }
    }
}

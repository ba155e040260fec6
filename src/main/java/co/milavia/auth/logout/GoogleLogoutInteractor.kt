/*
 * Logs out of Google in three steps run strictly in order: wait for Play services, sign the Google
 * client out, then run the app's own logout. An error at any step ends the stream, so the app's
 * logout is not run when the Google sign-out fails.
 */
package co.`milavia`.auth.logout

import android.app.Activity
import co.`milavia`.bricks.rx.threads.DirectExecutor
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import io.reactivex.Observable

/**
 * Signs out of the Google account once Play services are ready, then runs the app's own logout.
 */
class GoogleLogoutInteractor(
    private val activity: Activity,
    private val googleSignInClient: GoogleSignInClient,
    private val playServicesInitialization: (Activity) -> Observable<Any>,
    private val logoutAction: () -> Observable<Any>
) : ILogoutInteractor {

    /**
     * take(1) keeps only the first ready signal, so sign-out and the app's logout run once even if
     * initialization emits more than once.
     */
    override fun performLogout(): Observable<Any> =
        playServicesInitialization(activity)
            .take(1)
            .concatMap { signOut() }
            .concatMap { logoutAction() }

    private fun signOut(): Observable<Any> = Observable.create { emitter ->
        googleSignInClient.signOut()
            .addOnCompleteListener(DirectExecutor, OnCompleteListener<Void> { task ->
                val exception = task.exception
                if (exception != null) {
                    // tryOnError drops the error instead of sending it to the global RxJava
                    // handler when the subscriber has already disposed.
                    emitter.tryOnError(exception)
                } else {
                    // Unit is the single item, so the next concatMap has something to map into the
                    // app's logout.
                    emitter.onNext(Unit)
                    emitter.onComplete()
                }
            })
    }
}

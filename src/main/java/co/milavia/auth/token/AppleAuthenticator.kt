/*
 * Signs the user in with Apple through Firebase and turns the result into a stream of SocialToken
 * resources. Reading user first asks Firebase for the current token. If that fails, there is no
 * current user, the token has expired, or no Apple access token is stored, the store is cleared
 * and the provider sign-in runs; otherwise the token is rebuilt from the store. Firebase Task
 * callbacks become Observables that emit one AuthResource and then complete, so failures and
 * cancellations arrive as values, not as stream errors. A successful sign-in stores its OAuth
 * credential, and later reads use that stored credential.
 */
package co.`milavia`.auth.token

import android.app.Activity
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.status.AuthResource
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AppleTokenStore
import co.`milavia`.auth.user.AppleUserFetcher
import co.`milavia`.bricks.rx.threads.DirectExecutor
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AppleAuthenticator(
    private val activity: Activity,
    private val auth: FirebaseAuth,
    private val appleUserFetcher: AppleUserFetcher,
    private val appleTokenStore: AppleTokenStore
) : SocialAuthenticator {

    /**
     * Each sign-in calls build() on this one builder, so every attempt asks for the email and name
     * scopes.
     */
    private val providerBuilder: OAuthProvider.Builder = OAuthProvider.newBuilder(PROVIDER_ID).apply {
        scopes = listOf("email", "name")
    }
    override val authSystem = AuthSystem.APPLE

    /**
     * This is a getter, so each read builds a new chain that runs on the io scheduler.
     */
    override val user: Observable<AuthResource<SocialToken>>
        get() = fetchAccessToken()
            .switchMap(::fetchUser)
            .subscribeOn(Schedulers.io())

    private fun fetchAccessToken(): Observable<AuthResource<FirebaseAuthAccessToken>> =
        auth.getAccessToken(false).observeTask().switchMap(::resolveAccessToken)

    private fun resolveAccessToken(result: AuthResource<GetTokenResult>): ObservableSource<AuthResource<FirebaseAuthAccessToken>> {
        val currentUser = auth.currentUser
        val tokenResult = result.data
        // A failed or cancelled token request has null data, so it also falls through to a new
        // sign-in.
        return if (tokenResult == null || currentUser == null) {
            startFlow()
        } else {
            val storedAccessToken = appleTokenStore.getStoredAccessToken(activity)
            // The expiration timestamp is in seconds and is converted to milliseconds before the
            // comparison, so 1_700_000 becomes 1_700_000_000.
            val isExpired = TimeUnit.SECONDS.toMillis(tokenResult.expirationTimestamp) < System.currentTimeMillis()
            if (isExpired || storedAccessToken == null) {
                // The store is cleared first, so a stale token cannot outlive the fresh sign-in
                // that replaces it.
                appleTokenStore.clear(activity)
                startFlow()
            } else {
                Observable.just(
                    AuthResource.success(
                        FirebaseAuthAccessToken(
                            currentUser,
                            storedAccessToken.accessToken,
                            storedAccessToken.tokenSecret
                        )
                    )
                )
            }
        }
    }

    private fun fetchUser(
        resource: AuthResource<FirebaseAuthAccessToken>
    ): Observable<AuthResource<SocialToken>> = if (AuthResource.isSuccessWithData(resource)) {
        // The non-null assertion relies on isSuccessWithData having confirmed that data is
        // present.
        val accessToken = resource.data!!
        Observable.just(AuthResource.success(appleUserFetcher.fetchAppleUser(accessToken)))
    } else {
        // Every non-success status, cancel included, is mapped to an error that carries the
        // original exception.
        Observable.just(AuthResource.error(null, resource.error))
    }

    private fun startFlow(): Observable<AuthResource<FirebaseAuthAccessToken>> =
        startSignIn(activity, auth, providerBuilder)
            .map(::toAuthAccessToken)

    private fun startSignIn(
        activity: Activity, auth: FirebaseAuth, builder: OAuthProvider.Builder
    ): Observable<AuthResource<AuthResult>> = (auth.pendingAuthResult
            ?: auth.startActivityForSignInWithProvider(activity, builder.build())).observeTask()

    private fun<T: Any> Task<T>.observeTask(): Observable<AuthResource<T>> =
        Observable.create<AuthResource<T>> { emitter ->
            addOnSuccessListener(DirectExecutor) { emitter.onTaskSuccess(it) }
            addOnFailureListener(DirectExecutor) { emitter.onTaskFailure(it) }
            addOnCanceledListener(DirectExecutor) { emitter.onTaskCanceled() }
        }

    private fun<T: Any> ObservableEmitter<AuthResource<T>>.onTaskSuccess(result: T) {
        onNext(AuthResource.success(result))
        onComplete()
    }

    private fun<T: Any> ObservableEmitter<AuthResource<T>>.onTaskFailure(exception: Exception) {
        // A Firebase failure with this code is reported as a cancel, not as an error.
        if (exception.getFirebaseErrorCode() == ERROR_CODE_CANCEL) {
            onNext(AuthResource.cancel(null))
        } else {
            onNext(AuthResource.error(null, exception))
        }
        onComplete()
    }

    private fun<T: Any> ObservableEmitter<AuthResource<T>>.onTaskCanceled() {
        onNext(AuthResource.cancel(null))
        onComplete()
    }

    private fun toAuthAccessToken(authResource: AuthResource<AuthResult>): AuthResource<FirebaseAuthAccessToken> {
        if (!AuthResource.isSuccessWithData(authResource)) {
            // Status and error are carried over unchanged, so a cancel stays a cancel here.
            return AuthResource(authResource.status, null, authResource.error)
        }

        val result = authResource.data!!
        val firebaseUser = result.user
        val credential = result.credential
        // Only an OAuthCredential carries the tokens; anything else gives an error with no
        // exception attached.
        return if (firebaseUser != null && credential is OAuthCredential) {
            appleTokenStore.store(activity, credential)
            AuthResource.success(FirebaseAuthAccessToken(
                firebaseUser, credential.accessToken!!, credential.idToken!!
            ))
        } else {
            AuthResource.error(null)
        }
    }

    private fun Exception.getFirebaseErrorCode(): String? =
        (this as? FirebaseAuthException)?.errorCode

    /**
     * Holds the Firebase user and two token strings: after a sign-in the second one is the ID
     * token, and on a stored path it is the stored tokenSecret.
     */
    data class FirebaseAuthAccessToken(
        val firebaseUser: FirebaseUser,
        val accessToken: String,
        val tokenSecret: String
    )

    companion object {

        @Deprecated("Firebase bug: Temporal fix")
        const val ERROR_CODE_CANCEL = "ERROR_WEB_CONTEXT_CANCELED"

        private const val PROVIDER_ID = "apple.com"
    }
}

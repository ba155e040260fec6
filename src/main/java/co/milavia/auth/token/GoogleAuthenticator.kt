/*
 * Signs a user in with Google and turns the account into a SocialToken. The user stream waits for
 * Play Services setup, then runs the sign-in activity through the activity-result manager. It then
 * fetches a Person using an access token, and builds the token from the ID token, access token,
 * profile fields and an age check. A cancel, either as a result code or as an ApiException status,
 * becomes AuthError.cancelled, and any failure ends in an error resource rather than an error
 * signal.
 */
package co.`milavia`.auth.token

import android.app.Activity
import android.content.Intent
import androidx.annotation.WorkerThread
import co.`milavia`.auth.entities.AuthError
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.status.AuthResource
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.auth.user.Person
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager
import co.`milavia`.bricks.rx.mapError
import co.`milavia`.bricks.utils.bundle.createBundle
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

class GoogleAuthenticator(
    private val activity: Activity,
    private val activityResultManager: RxActivityResultManager,
    private val googleSignInClient: GoogleSignInClient,
    private val playServicesInitialization: (Activity) -> Observable<Any>,
    private val personRequest: (String) -> Observable<Person>,
    private val minAge: Long,
    private val isAgeRestrictionEnabled: Boolean
) : SocialAuthenticator {

    /**
     * Each read builds a fresh chain. The flatMap result selector keeps each account paired with
     * its person. onErrorReturn turns any thrown error into one AuthResource.error item followed
     * by completion.
     */
    override val user: Observable<AuthResource<SocialToken>>
        get() = playServicesInitialization(activity)
            .switchMap { getGoogleSignInAccount() }
            .flatMap({ account -> getPerson(account) }, { account, person -> account to person })
            .switchMap { (account, person) ->
                Observable.fromCallable {
                    // The token lookups block, so they run inside fromCallable on the io
                    // scheduler.
                    AuthResource.success(
                        SocialToken(
                            authSystem = authSystem,
                            token = getTokenIdFromGoogle(account),
                            oldToken = getAccessTokenFromGoogle(account),
                            user = mapGoogleAccountToUserInfo(account),
                            isTooYoung = isUserTooYoung(person)
                        )
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { AuthResource.error(null, it) }

    override val authSystem = AuthSystem.GOOGLE

    private fun getGoogleSignInAccount(): Observable<GoogleSignInAccount> {
        val signInIntent = googleSignInClient.signInIntent
        // The mapping works only on errors from the sign-in result, not on later token or person
        // failures.
        val signInTask = observeSignInResult(signInIntent)
            .mapError(::mapCancelledError)
        return signInTask
    }

    private fun mapCancelledError(error: Throwable): Throwable =
        when {
            // A canceled status reported as an ApiException by the sign-in API is treated the same
            // as the user backing out.
            error is ApiException && error.statusCode == Status.RESULT_CANCELED.statusCode -> {
                AuthError.cancelled()
            }
            else -> error
        }

    /**
     * Results are observed by request code. When the manager reports None, the sign-in activity is
     * started and nothing is emitted. Its result comes back later on the same stream as Data.
     */
    private fun observeSignInResult(intent: Intent): Observable<GoogleSignInAccount> = Observable.create<GoogleSignInAccount> { emitter ->
        val events = activityResultManager.observe(SIGN_IN_REQUEST_CODE)
            .concatMap { result ->
                when (result) {
                    is ActivityResult.Data -> handleActivityResult(result.resultCode, result.data)
                    is ActivityResult.None -> {
                        startFlow(intent)
                        Observable.empty()
                    }
                }
            }
        // Setting the inner subscription as the emitter's disposable means disposing the outer
        // stream also stops listening for results. tryOnError drops errors that arrive after
        // disposal.
        subscribeOnEmitter(events, emitter)
    }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

    private fun startFlow(intent: Intent) = activity.startActivityForResult(intent, SIGN_IN_REQUEST_CODE)

    private fun <T : Any> subscribeOnEmitter(observable: Observable<T>, emitter: ObservableEmitter<T>) {
        emitter.setDisposable(
            observable.subscribe(
                { emitter.onNext(it) },
                { emitter.tryOnError(it) },
                { emitter.onComplete() }
            )
        )
    }

    private fun handleActivityResult(resultCode: Int, intent: Intent?): Observable<GoogleSignInAccount> =
        when (resultCode) {
            // A canceled result code is rejected before the intent is parsed.
            Activity.RESULT_CANCELED -> Observable.error(AuthError.cancelled())
            else -> Observable.fromCallable {
                // getResult throws ApiException on failure, which mapCancelledError inspects
                // later. A null account is also treated as a cancel.
                GoogleSignIn.getSignedInAccountFromIntent(intent)
                    .getResult(ApiException::class.java) ?: throw AuthError.cancelled()
            }
        }

    @WorkerThread
    private fun getPerson(account: GoogleSignInAccount): Observable<Person> =
        personRequest(getAccessTokenFromGoogle(account))

    /**
     * A blocking call that throws when the account has no Account object. It runs twice per
     * sign-in, once for getPerson and once for oldToken.
     */
    @WorkerThread
    private fun getAccessTokenFromGoogle(account: GoogleSignInAccount): String =
        GoogleAuthUtil.getToken(
            activity.applicationContext,
            account.account ?: throw IllegalStateException("googleSignInAccount.account is null"),
            SCOPE_PROFILE,
            createBundle { set(GoogleAuthUtil.KEY_SUPPRESS_PROGRESS_SCREEN, true) }
        )

    /**
     * Returns false when the restriction is off or ageRanges is null. For example, tag
     * EIGHTEEN_TO_TWENTY maps to 18..20, and with minAge 21 the check 20 < 21 makes the user too
     * young. An empty list gives a null tag and falls back to 0..Int.MAX_VALUE.
     */
    private fun isUserTooYoung(person: Person) =
        if (isAgeRestrictionEnabled && person.ageRanges != null) {
            val tag = person.ageRanges?.firstOrNull()?.ageRange
            // An unknown tag falls back to the unspecified range
            val range = ageRanges.find { (test, _) -> tag == test }?.second ?: ageRanges.first().second
            range.endInclusive < minAge
        } else {
            false
        }

    /**
     * A missing id becomes an empty string; the other fields stay nullable.
     */
    private fun mapGoogleAccountToUserInfo(account: GoogleSignInAccount) = AuthUser(
        id = account.id ?: "",
        avatarUrl = account.photoUrl?.toString(),
        name = account.displayName,
        email = account.email
    )

    /**
     * Throwing here is caught by onErrorReturn in user and becomes an error resource.
     */
    private fun getTokenIdFromGoogle(account: GoogleSignInAccount) =
        account.idToken ?: throw IllegalStateException("googleSignInAccount.idToken is null")

    /**
     * The first entry must stay the unspecified range, because isUserTooYoung uses it as the
     * fallback.
     */
    private val ageRanges = arrayOf(
        "AGE_RANGE_UNSPECIFIED" to 0..Int.MAX_VALUE,
        "LESS_THAN_EIGHTEEN" to 0..17,
        "EIGHTEEN_TO_TWENTY" to 18..20,
        "TWENTY_ONE_OR_OLDER" to 21..Int.MAX_VALUE
    )

    companion object {
        // The same code is used to start the activity and to filter results, so the two must
        // match.
        private const val SIGN_IN_REQUEST_CODE = 1643
        private const val SCOPE_PROFILE = "oauth2: profile"
    }
}

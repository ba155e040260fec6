/*
 * Turns a Facebook login into a stream of social-token results. A stored access token is reused
 * when it is unexpired and already grants every requested permission; otherwise a login is driven
 * through the activity-result channel. Activity results for the login request code are fed to the
 * SDK's callback manager, whose registered callback forwards success, cancel and error into the
 * token stream. Each token is then exchanged for a SocialToken by the user fetcher on the IO
 * scheduler, and a recoverable fetch error restarts the login instead of emitting anything. The
 * login stream never completes on its own; disposing it drops the activity-result subscription and
 * unregisters the callback.
 */
package co.`milavia`.auth.token

import androidx.fragment.app.FragmentActivity

import co.`milavia`.auth.permissions.FacebookPermissionsCriterion
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.status.AuthResource
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.FacebookUserFetcher
import co.`milavia`.bricks.rx.ActivityResult
import co.`milavia`.bricks.rx.RxActivityResultManager

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.GraphResponse
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * ageRestrictionEnabled both forces the age-range permission and is passed to every user fetch.
 */
class FacebookAuthenticator(
    private val activityResultManager: RxActivityResultManager,
    private val activity: FragmentActivity,
    private val loginManager: LoginManager,
    private val facebookUserFetcher: FacebookUserFetcher,
    private val callbackManager: CallbackManager,
    private val permissionsCriterion: FacebookPermissionsCriterion,
    private val ageRestrictionEnabled: Boolean
) : SocialAuthenticator {

    override val authSystem = AuthSystem.FACEBOOK

    /**
     * The SDK's login request code; only activity results carrying it are routed to the callback
     * manager.
     */
    private val requestCode: Int by lazy { CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() }

    /**
     * Fixed at construction from the criterion flags. For example, with only ageRestrictionEnabled
     * true, the set is public_profile, email and user_age_range. The token reuse check and a fresh
     * login use this same set, so a stored token lacking any one of them forces a new login.
     */
    private val permissions: Set<String> = mutableSetOf(PUBLIC_PROFILE, EMAIL).apply {
        if (permissionsCriterion.isUserAgeRangePermissionEnabled || ageRestrictionEnabled) {
            add(USER_AGE_RANGE)
        }

        if (permissionsCriterion.isUserLikesPermissionEnabled) {
            add(USER_LIKES)
        }

        if (permissionsCriterion.isUserGenderPermissionEnabled) {
            add(USER_GENDER)
        }

        if (permissionsCriterion.isUserLocationPermissionEnabled) {
            add(USER_LOCATION)
        }

        if (permissionsCriterion.isUserHometownPermissionEnabled) {
            add(USER_HOMETOWN)
        }
    }

    /**
     * switchMap drops the fetch for an earlier token once the login stream emits a newer one, so
     * only the latest token's result reaches subscribers.
     */
    override val user: Observable<AuthResource<SocialToken>>
        get() = accessToken
            .switchMap { processAccessTokenAsync(it) }

    /**
     * A getter, so each access re-reads the stored token and builds a new observable.
     */
    private val accessToken: Observable<AuthResource<AccessToken>>
        get() {
            val token = AccessToken.getCurrentAccessToken()
            return if (token != null && !token.isExpired && token.permissions.containsAll(permissions)) {
                Observable.just(AuthResource.success(token))   // NOTE: should we call doOnDispose for this case?
            } else {
                var loginActivityResultSubscription: Disposable? = null

                // Nothing runs until subscription, and even then the login starts only when the
                // result manager reports None.
                Observable.create<AuthResource<AccessToken>> { emitter ->
                    loginActivityResultSubscription = registerLoginCallbacks(emitter)
                }.doOnDispose {
                    // The holder is assigned inside create, so a dispose before subscription finds
                    // null and disposes nothing.
                    disposeSubscription(loginActivityResultSubscription)
                }
            }
        }

    private fun registerLoginCallbacks(emitter: ObservableEmitter<AuthResource<AccessToken>>): Disposable {
        val callback = LoginCallbackForwarder(emitter, loginManager)
        // Cancelling the emitter unregisters the SDK callback, so a disposed stream stops
        // receiving login results.
        emitter.setCancellable(::unregisterLoginCallback)
        loginManager.registerCallback(callbackManager, callback)

        return activityResultManager
            .observe(requestCode)
            .subscribe(::onActivityResult)
    }

    private fun unregisterLoginCallback() {
        loginManager.unregisterCallback(callbackManager)
    }

    /**
     * Data carries a login result into the callback manager, which invokes the forwarder. None
     * means no result has arrived yet, so a fresh login is launched.
     */
    private fun onActivityResult(result: ActivityResult) {
        when (result) {
            is ActivityResult.Data -> {
                callbackManager.onActivityResult(requestCode, result.resultCode, result.data)
            }
            is ActivityResult.None -> {
                startFlow()
            }
        }
    }

    private fun disposeSubscription(subscription: Disposable?) {
        subscription?.dispose()
    }

    private fun processAccessTokenAsync(resource: AuthResource<AccessToken>): Observable<AuthResource<SocialToken>> {
        return processAccessToken(resource).subscribeOn(Schedulers.io())
    }

    private fun processAccessToken(resource: AuthResource<AccessToken>): Observable<AuthResource<SocialToken>> {
        // A failed, cancelled or data-less resource becomes an error holding the same throwable,
        // so cancel is reported as an error here.
        return if (AuthResource.isSuccessWithData(resource)) {
            Observable.fromCallable { fetchFacebookUser(resource) }
                .flatMap(::mapFetchResult)
        } else {
            Observable.just(AuthResource.error(null, resource.error))
        }
    }

    private fun fetchFacebookUser(resource: AuthResource<AccessToken>): FacebookUserFetcher.FetchResult {
        return facebookUserFetcher.fetchFacebookUser(resource.data!!, ageRestrictionEnabled)
    }

    private fun mapFetchResult(result: FacebookUserFetcher.FetchResult): Observable<AuthResource<SocialToken>> {
        return when (result) {
            is FacebookUserFetcher.FetchResult.Success -> Observable.just(AuthResource.success(result.token))
            is FacebookUserFetcher.FetchResult.Error -> Observable.just(AuthResource.error(null, result.throwable))
            is FacebookUserFetcher.FetchResult.RecoverableError -> {
                // Nothing is emitted for this token. The restarted login's new token arrives
                // through the login stream and is fetched again through switchMap.
                startFlow(result.response)
                Observable.empty()
            }
        }
    }

    private fun startFlow(recoverableError: GraphResponse? = null) {
        // Resolves a login-recoverable error, otherwise starts a new login with the read permissions
        loginManager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
        // A null response or null error gives a null category, which falls through to a plain
        // login.
        val category = recoverableError?.error?.category
        if (category == FacebookRequestError.Category.LOGIN_RECOVERABLE) {
            loginManager.resolveError(activity, recoverableError)
        } else {
            loginManager.logInWithReadPermissions(activity, permissions)
        }
    }

    private class LoginCallbackForwarder(
        private val emitter: ObservableEmitter<AuthResource<AccessToken>>,
        private val loginManager: LoginManager
    ) : FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {
            emitter.onNext(AuthResource.success(result.accessToken))
        }

        override fun onCancel() {
            emitter.onNext(AuthResource.cancel(null))
        }

        /**
         * When a token is still stored, the error is not emitted; the session is logged out
         * instead.
         */
        override fun onError(error: FacebookException) {
            if (AccessToken.getCurrentAccessToken() != null) {
                loginManager.logOut()
            } else {
                emitter.onNext(AuthResource.error(null, error))
            }
        }
    }

    private companion object { // some other necessary permissions can be added runtime, depending on the case
        const val PUBLIC_PROFILE = "public_profile"
        const val EMAIL = "email"
        const val USER_AGE_RANGE = "user_age_range"
        const val USER_LIKES = "user_likes"
        const val USER_GENDER = "user_gender"
        const val USER_LOCATION = "user_location"
        const val USER_HOMETOWN = "user_hometown"        // The difference between user's current city (hometown)
        // and the real current location (user_location)
    }
}

/*
 * Collects the outcome of a login for whoever waits on it. A caller gets a new result stream from
 * observe(), and presenters push a success or a failure into that stream. silentLoginWith runs an
 * email login and then a session update as one chain, without using that stream.
 */
package mobi.garlavel.social.auth.login

import android.content.Context
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.entities.LoginResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.login.email.EmailLoginInteractor
import mobi.garlavel.social.auth.login.email.IEmailLoginInteractor
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor

@ActivityScope
class GarlaVelLoginController @Inject constructor(
        socialLoginSessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
        context: Context,
        garlaVelOAuthRequest: GarlaVelOAuthRequest,
) {
    private val socialLoginSessionUpdateInteractor = socialLoginSessionUpdateInteractor
    private val emailLoginInteractor: IEmailLoginInteractor = EmailLoginInteractor(context, garlaVelOAuthRequest::getTokenRx)
    /**
     * Null until observe() is first called, so earlier results or errors are dropped. After that
     * it holds only the latest subject.
     */
    private var loginSubject: PublishSubject<LoginResult>? = null

    /**
     * Each call replaces the stored subject, so anyone subscribed to an earlier stream gets no
     * later results.
     */
    fun observe(): Observable<LoginResult> = PublishSubject
            .create<LoginResult>()
            .apply { loginSubject = this }

    fun onLoginError(loginError: LoginError) {
        loginSubject?.onError(loginError)
    }

    fun onLoginSuccess(loginResult: LoginResult) {
        // The subject completes after a single value, so a later result on the same subject is not
        // delivered.
        loginSubject?.apply {
            onNext(loginResult)
            onComplete()
        }
    }

    /**
     * The LoginResult from performLogin goes to updateSession with the auth system from authInfo.
     * The outcome goes only to the subscriber, never to loginSubject.
     */
    fun silentLoginWith(authInfo: AuthInfo): Observable<LoginResult> =
            emailLoginInteractor.performLogin(authInfo)
                    .flatMap { socialLoginSessionUpdateInteractor.updateSession(authInfo.authSystem, it) }
}

/*
 * Logs in with email and password by calling the injected token request and rejecting expired
 * tokens. The token is then wrapped in a LoginResult with an empty AuthUser. performLogin
 * subscribes on the IO scheduler, so the request runs off the caller's thread.
 */
package mobi.garlavel.social.auth.login.email

import android.content.Context
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.social.auth.login.util.AccessTokenUtils

class EmailLoginInteractor(
        private val context: Context,
        private val loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>
) : IEmailLoginInteractor {

    private fun getToken(info: AuthInfo): Observable<LoginResult> =
            loginRequest(context, AuthSystem.EMAIL, LoginCredentials(email = info.email, password = info.password))
                    .doOnNext { AccessTokenUtils.throwIfExpired(context, it) }
                    .map { LoginResult(info.authSystem, it, AuthUser()) }

    override fun performLogin(authInfo: AuthInfo): Observable<LoginResult> =
            getToken(authInfo)
                    .subscribeOn(Schedulers.io())
}

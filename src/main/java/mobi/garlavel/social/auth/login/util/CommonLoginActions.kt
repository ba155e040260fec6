/*
 * Shared helpers that clear a session, fetch and record the account, or store a token alone
 * through AuthSessionManager. getAccount requests the account over REST and saves the returned
 * User with the token and auth system as the session. It then maps the same response into a
 * LoginResult that carries an AuthUser. Session writes are marked @MainThread, and clearSession
 * subscribes on the main thread and passes its emission to the caller's scheduler.
 */
package mobi.garlavel.social.auth.login.util

import androidx.annotation.MainThread
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.bricks.utils.doOnNextWithSchedulers
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager

object CommonLoginActions {
    private fun clearAuthSession(authSessionManager: AuthSessionManager) {
        authSessionManager.getAuthSession().clear()
    }

    private fun saveAccountSession(authSessionManager: AuthSessionManager, accessToken: AccessToken, authSystem: AuthSystem, response: RestResponse<*>) {
        // The cast throws ClassCastException if the response data is not a User.
        authSessionManager.setSession(response.data as User, accessToken, authSystem)
    }

    private fun toLoginResult(authSystem: AuthSystem, accessToken: AccessToken, it: RestResponse<*>): LoginResult {
        val user = it.data as User
        return LoginResult(authSystem, accessToken, user.toAuthUser())
    }

    @MainThread
    private fun AuthSessionManager.setSession(user: User, token: AccessToken, system: AuthSystem) {
        this.getAuthSession().setSession(user, token, system.toRegType())
    }

    private fun User.toAuthUser(): AuthUser {
        // A null uid becomes an empty string; avatar, nick and email pass through as they are.
        return AuthUser(uid.orEmpty(), avatarUrl, nick, email)
    }

    fun clearSession(authSessionManager: AuthSessionManager, continueOnScheduler: Scheduler): Observable<Any> {
        // fromCallable emits the Unit returned by clear(), typed as Any, so callers get one item
        // and then completion.
        return Observable.fromCallable<Any> { clearAuthSession(authSessionManager) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(continueOnScheduler)
    }

    /**
     * The save step comes before map in the chain, so the session is written before the
     * LoginResult is built from the same response.
     */
    fun getAccount(authSessionManager: AuthSessionManager, authSystem: AuthSystem, accessToken: AccessToken): Observable<LoginResult> {
        return GarlaVelRestRequestRx.Account.get()
                .doOnNextWithSchedulers(AndroidSchedulers.mainThread(), Schedulers.io()) {
                    saveAccountSession(authSessionManager, accessToken, authSystem, it)
                }
                .map { toLoginResult(authSystem, accessToken, it) }
    }

    @MainThread
    fun setAuthInfo(authSessionManager: AuthSessionManager, accessToken: AccessToken, authSystem: AuthSystem) {
        // Records only the token and the registration type derived from the auth system, with no
        // user.
        authSessionManager.getAuthSession().setAuthInfo(accessToken, authSystem.toRegType())
    }
}

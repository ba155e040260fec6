/*
 * Turns a login result into a stored session. A result that still needs registration passes
 * through unchanged. Otherwise the access token is stored through AuthSessionManager and the
 * account is fetched, and the LoginResult built from that account replaces the original.
 */
package mobi.garlavel.social.auth.login.social

import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.utils.doOnNextWithSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.login.util.CommonLoginActions

class SocialLoginSessionUpdateInteractor @Inject constructor(private val authSessionManager: AuthSessionManager) {

    private fun storeAuthInfo(authSystem: AuthSystem, result: LoginResult) {
        // requireNotNull throws IllegalArgumentException when the result carries no access token;
        // fetchAccount below does the same.
        CommonLoginActions.setAuthInfo(authSessionManager, requireNotNull(result.accessToken), authSystem)
    }

    private fun fetchAccount(authSystem: AuthSystem, it: LoginResult): Observable<LoginResult> {
        return CommonLoginActions.getAccount(authSessionManager, authSystem, requireNotNull(it.accessToken))
    }

    fun updateSession(authSystem: AuthSystem, loginResult: LoginResult): Observable<LoginResult> {
        // Results that need registration skip both token storage and the account request.
        return if (loginResult.needRegister) {
            Observable.just(loginResult)
        } else {
            // The token is stored first, then concatMap requests the account for the emitted
            // result.
            Observable.just(loginResult)
                    .doOnNextWithSchedulers(AndroidSchedulers.mainThread(), Schedulers.io()) {
                        storeAuthInfo(authSystem, it)
                    }
                    .concatMap { fetchAccount(authSystem, it) }
        }
    }

}

package co.`milavia`.auth.logout

import com.facebook.login.LoginManager
import io.reactivex.Observable

/**
 * Drops the Facebook session, then runs the app's own logout.
 */
class FacebookLogoutInteractor(
    private val loginManager: LoginManager,
    private val logoutAction: () -> Observable<Any>
) : ILogoutInteractor {
    override fun performLogout(): Observable<Any> =
        Observable.fromCallable { loginManager.logOut() }
            .concatMap { logoutAction() }
}

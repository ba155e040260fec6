package co.`milavia`.auth.logout

import io.reactivex.Observable

/**
 * Logs the user out of one auth system.
 */
interface ILogoutInteractor {
    fun performLogout(): Observable<Any>
}

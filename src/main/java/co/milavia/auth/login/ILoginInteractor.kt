package co.`milavia`.auth.login

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginResult
import io.reactivex.Observable

/**
 * Logs in with the data of an auth form.
 */
interface ILoginInteractor {
    fun performLogin(authInfo: AuthInfo): Observable<LoginResult>
}

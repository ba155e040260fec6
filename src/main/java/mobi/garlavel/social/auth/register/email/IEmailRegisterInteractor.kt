/*
 * Declares the e-mail sign-up backend calls: a check of an e-mail, a check of a nick, and the
 * registration that returns an AuthInfo.
 */
package mobi.garlavel.social.auth.register.email

import co.`milavia`.auth.entities.AuthInfo
import io.reactivex.Observable

interface IEmailRegisterInteractor {
    fun checkEmail(email: String): Observable<Any>

    fun checkNick(nick: String): Observable<Any>

    fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo>
}

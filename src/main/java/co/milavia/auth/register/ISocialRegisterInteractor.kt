package co.`milavia`.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.validation.FieldAvailability
import io.reactivex.Observable

/**
 * Registration through a social network: checks the chosen email and nick on the server, then
 * registers with the network's token.
 */
interface ISocialRegisterInteractor {
    fun checkEmail(validationRequest: (String) -> Observable<FieldAvailability>, email: String): Observable<Any>
    fun checkNick(validationRequest: (String) -> Observable<FieldAvailability>, nick: String): Observable<Any>
    fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo>
}

/*
 * Every registration step fails the same way: the email check, the nick check and the final
 * register call each return an error Observable carrying this class's name.
 */
package mobi.garlavel.config.exception

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.validation.FieldAvailability
import io.reactivex.Observable

class ProjectInvalidRegisterInteractor : ISocialRegisterInteractor {
    /**
     * validationRequest is never invoked, so no availability lookup runs for the email; checkNick
     * below behaves the same way for the nick.
     */
    override fun checkEmail(
        validationRequest: (String) -> Observable<FieldAvailability>,
        email: String
    ): Observable<Any> {
        return Observable.error(RuntimeException("ProjectInvalidRegisterInteractor"))
    }

    override fun checkNick(
        validationRequest: (String) -> Observable<FieldAvailability>,
        nick: String
    ): Observable<Any> {
        return Observable.error(RuntimeException("ProjectInvalidRegisterInteractor"))
    }

    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> {
        return Observable.error(RuntimeException("ProjectInvalidRegisterInteractor"))
    }
}

/*
 * Implements the register interactor with no working path: each method ignores its arguments and
 * returns an Observable that emits no value and ends in a RuntimeException, so a caller only ever
 * reaches its error handler.
 */
package fallback

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.validation.FieldAvailability
import io.reactivex.Observable

/**
 * The register interactor of a sign-in the flavor does not have: every step fails, naming this
 * class.
 */
class UnsupportedSocialRegisterInteractor : ISocialRegisterInteractor {

    /**
     * The validation request passed in is never invoked, so no email check is made.
     */
    override fun checkEmail(
        validationRequest: (String) -> Observable<FieldAvailability>,
        email: String
    ): Observable<Any> = Observable.error(RuntimeException("UnsupportedSocialRegisterInteractor"))

    override fun checkNick(
        validationRequest: (String) -> Observable<FieldAvailability>,
        nick: String
    ): Observable<Any> = Observable.error(RuntimeException("UnsupportedSocialRegisterInteractor"))

    /**
     * No AuthInfo is ever emitted, and the mailing choice is dropped.
     */
    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> =
        Observable.error(RuntimeException("UnsupportedSocialRegisterInteractor"))
}

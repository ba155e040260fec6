/*
 * Wraps the remote calls of email sign-up as Rx observables for the presenter. The two
 * availability checks pass the injected request functions and the value to the social value
 * validator and subscribe on the io scheduler. Registration chains session clearing, both checks
 * and the register request, so each step starts only after the previous one emits.
 */
package mobi.garlavel.social.auth.register.email

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.FieldAvailability
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.login.util.CommonLoginActions

class EmailRegisterInteractor(
    private val authSessionManager: AuthSessionManager,
    private val remoteSocialValueValidator: RemoteSocialValueValidator,
    private val nickValidationRequest: (String) -> Observable<FieldAvailability>,
    private val emailValidationRequest: (String) -> Observable<FieldAvailability>,
) : IEmailRegisterInteractor {

    override fun checkEmail(email: String): Observable<Any> {
        return remoteSocialValueValidator.isSocialValueValid(emailValidationRequest, email)
                .subscribeOn(Schedulers.io())
    }

    override fun checkNick(nick: String): Observable<Any> {
        return remoteSocialValueValidator.isSocialValueValid(nickValidationRequest, nick)
                .subscribeOn(Schedulers.io())
    }

    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> {
        // map replaces the server response with the caller's authInfo, so the emitted value is the
        // same nick, email and password that were sent.
        val registerRequest = GarlaVelRestRequestRx.Users.register(
                authSystem = AuthSystem.EMAIL,
                credentials = RegisterCredentials(nick = authInfo.nick, email = authInfo.email,
                        isMailingAccepted = isMailingAccepted, password = authInfo.password)
        ).map { authInfo }
        // The order matters: the session is cleared first, and an error from either check ends the
        // chain before concatMap ever subscribes to registerRequest.
        return CommonLoginActions.clearSession(authSessionManager, Schedulers.io())
                .concatMap { checkNick(authInfo.nick) }
                .concatMap { checkEmail(authInfo.email) }
                .concatMap { registerRequest }
    }
}

/*
 * Registers a user through a social sign-in. performRegister takes the result of the token
 * provider and, for each item it emits, sends nick, email, user id, token and secret through
 * registerRequestRx, then re-emits the given AuthInfo. checkEmail and checkNick each pass one
 * value to the remote validator and subscribe on the IO scheduler.
 */
package co.`milavia`.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.FieldAvailability
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AppleRegisterInteractor(private val socialTokenProvider: SocialTokenProvider,
                              private val socialAuthenticator: SocialAuthenticator,
                              private val remoteSocialValueValidator: RemoteSocialValueValidator,
                              private val registerRequestRx: (AuthSystem, RegisterCredentials) -> Observable<Any>) : ISocialRegisterInteractor {

    override fun checkEmail(validationRequest: (String) -> Observable<FieldAvailability>, email: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(validationRequest, email).subscribeOn(Schedulers.io())

    override fun checkNick(validationRequest: (String) -> Observable<FieldAvailability>, nick: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(validationRequest, nick).subscribeOn(Schedulers.io())

    /**
     * The server reply is dropped and the caller's authInfo is emitted once per completed register
     * request. observeOn moves the work after the token step onto the IO scheduler.
     */
    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> =
        socialTokenProvider.startAuthLegacy(socialAuthenticator).observeOn(Schedulers.io())
            .concatMap {
                // A null secret makes the !! throw inside concatMap. Subscribers receive that as
                // onError rather than as a crash.
                registerWithToken(authInfo, it.token, it.secret!!, it.user.id, isMailingAccepted).map {
                    authInfo
                }
            }
            .subscribeOn(Schedulers.io())

    private fun registerWithToken(info: AuthInfo, token: String, secret: String, uid: String, isMailingAccepted: Boolean) =
        registerRequestRx(socialAuthenticator.authSystem, RegisterCredentials(info.nick, info.email,
                                                                              uid, token, isMailingAccepted,
                                                                              secret = secret))
}

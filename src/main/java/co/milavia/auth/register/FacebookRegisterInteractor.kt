/*
 * Registers a user through a social sign-in. Each token result from the provider is turned into
 * RegisterCredentials with nick, email, user id and token, sent through registerRequestRx, and
 * answered with the caller's AuthInfo. The field checks delegate to the remote validator on the IO
 * scheduler, while performRegister sets no scheduler, so its threading follows the provider and
 * the caller.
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

class FacebookRegisterInteractor(private val socialTokenProvider: SocialTokenProvider,
                                 private val socialAuthenticator: SocialAuthenticator,
                                 private val remoteSocialValueValidator: RemoteSocialValueValidator,
                                 private val registerRequestRx: (AuthSystem, RegisterCredentials) -> Observable<Any>) : ISocialRegisterInteractor {

    override fun checkEmail(validationRequest: (String) -> Observable<FieldAvailability>, email: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(validationRequest, email).subscribeOn(Schedulers.io())

    override fun checkNick(validationRequest: (String) -> Observable<FieldAvailability>, nick: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(validationRequest, nick).subscribeOn(Schedulers.io())

    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> =
        socialTokenProvider.startAuthLegacy(socialAuthenticator)
            .concatMap {
                registerWithToken(it.token, authInfo, it.user.id, isMailingAccepted).map {
                    authInfo
                }
            }

    /**
     * No secret is passed, so secret and password keep their null defaults.
     */
    private fun registerWithToken(token: String, info: AuthInfo, uid: String, isMailingAccepted: Boolean) =
        registerRequestRx(socialAuthenticator.authSystem, RegisterCredentials(info.nick, info.email,
                                                                              uid, token, isMailingAccepted))
}

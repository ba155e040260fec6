/*
 * Registers a user through a social sign-in. Each token result from the provider becomes a
 * register request whose uid comes from the login credentials provider, not from the token result.
 * The caller's AuthInfo is emitted once the request succeeds. Field checks go to the remote
 * validator on the IO scheduler, but performRegister sets no scheduler.
 */
package co.`milavia`.auth.register

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.FieldAvailability
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GoogleRegisterInteractor(private val socialTokenProvider: SocialTokenProvider,
                               private val socialAuthenticator: SocialAuthenticator,
                               private val googleLoginCredentialsProvider: ILoginCredentialsProvider,
                               private val remoteSocialValueValidator: RemoteSocialValueValidator,
                               private val registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>) : ISocialRegisterInteractor {

    override fun checkEmail(validationRequest: (String) -> Observable<FieldAvailability>, email: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(validationRequest, email).subscribeOn(Schedulers.io())

    override fun checkNick(validationRequest: (String) -> Observable<FieldAvailability>, nick: String): Observable<Any> =
        remoteSocialValueValidator.isSocialValueValid(validationRequest, nick).subscribeOn(Schedulers.io())

    override fun performRegister(authInfo: AuthInfo, isMailingAccepted: Boolean): Observable<AuthInfo> =
        socialTokenProvider.startAuthLegacy(socialAuthenticator)
            .concatMap {
                // The register response is mapped away, so subscribers only learn that the request
                // finished.
                registerWithToken(it.token, authInfo, isMailingAccepted).map {
                    authInfo
                }
            }

    /**
     * The named arguments leave secret and password at null.
     */
    private fun registerWithToken(token: String, info: AuthInfo, isMailingAccepted: Boolean) =
        registerRequest(socialAuthenticator.authSystem,
            RegisterCredentials(nick        = info.nick,
                                email       = info.email,
                                uid         = googleLoginCredentialsProvider.getCredentials().uid!!,
                                token       = token,
                                isMailingAccepted = isMailingAccepted))
}

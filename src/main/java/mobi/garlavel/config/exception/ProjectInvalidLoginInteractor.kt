/*
 * Login always fails at the token step: loginWithToken returns only an error named after this
 * class, while the token provider and authenticator are handed unchanged to
 * BaseSocialLoginInteractor.
 */
package mobi.garlavel.config.exception

import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.social.BaseSocialLoginInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import io.reactivex.Observable

class ProjectInvalidLoginInteractor : BaseSocialLoginInteractor {
    constructor(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator
    ) : super(socialTokenProvider, socialAuthenticator)

    /**
     * The socialToken argument is never read, so every token, valid or not, gives the same error.
     */
    override fun loginWithToken(socialToken: SocialToken): Observable<LoginResult> {
        return Observable.error(RuntimeException("ProjectInvalidLoginInteractor"))
    }
}

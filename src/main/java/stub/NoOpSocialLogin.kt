package stub

import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.social.BaseSocialLoginInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import io.reactivex.Observable

/**
 * The login interactor of a sign-in the flavor does not have: a login with any token fails,
 * naming this class.
 */
class NoOpSocialLogin(
    socialTokenProvider: SocialTokenProvider,
    socialAuthenticator: SocialAuthenticator
) : BaseSocialLoginInteractor(socialTokenProvider, socialAuthenticator) {

    override fun loginWithToken(socialToken: SocialToken): Observable<LoginResult> =
        Observable.error(RuntimeException("NoOpSocialLogin"))
}

/*
 * Runs the shared first half of each social login here: the provider is asked for a token, the
 * token is screened by the age rule, and only a token that passes goes on to the subclass's
 * loginWithToken. Because the check sits inside concatMap, each token the provider emits is
 * handled in turn, and the next one waits until the previous login stream completes.
 */
package co.`milavia`.auth.login.social

import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import io.reactivex.Observable

/**
 * Gets the social token through [socialTokenProvider] and hands it to [loginWithToken].
 */
abstract class BaseSocialLoginInteractor(
    protected val socialTokenProvider: SocialTokenProvider,
    protected val socialAuthenticator: SocialAuthenticator
) : ISocialLoginInteractor {

    override val authSystem: AuthSystem
        get() = socialAuthenticator.authSystem

    override fun performLogin(
        authInfo: AuthInfo,
        isAgeRestrictionEnabled: Boolean,
        onAgeRestrictionError: (AuthSystem) -> Unit
    ): Observable<LoginResult> =
        socialTokenProvider.startAuthLegacy(socialAuthenticator)
            .concatMap { socialToken ->
                if (isAgeRestrictionEnabled && socialToken.isTooYoung) {
                    // The callback runs before the error is emitted, so the caller hears of the
                    // age rule even though the stream then fails; AGE_RESTRICTION_ERROR is used as
                    // both the error code and the description.
                    onAgeRestrictionError(authSystem)
                    Observable.error(LoginError.error(AGE_RESTRICTION_ERROR, AGE_RESTRICTION_ERROR))
                } else {
                    loginWithToken(socialToken)
                }
            }

    /**
     * Receives only tokens that passed the age check, and must turn one into a LoginResult stream.
     */
    abstract fun loginWithToken(socialToken: SocialToken): Observable<LoginResult>

    companion object {
        const val AGE_RESTRICTION_ERROR = "age_restriction"
    }
}

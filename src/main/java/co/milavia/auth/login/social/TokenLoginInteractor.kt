/*
 * Sends the social token itself to the server: createCredentials builds the request fields from
 * the token, and requestToken sends them and pairs the granted access token with the provider's
 * user. A subclass may override createCredentials to change a field, or loginWithToken to run
 * steps before the exchange, while still calling requestToken as the last step.
 */
package co.`milavia`.auth.login.social

import android.content.Context
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Exchanges the social token for the app's token through [loginRequest]. A failure goes to
 * [checkForRegisterAction], which turns "no such user" into a result that asks for registration.
 */
abstract class TokenLoginInteractor(
    socialTokenProvider: SocialTokenProvider,
    socialAuthenticator: SocialAuthenticator,
    protected val context: Context,
    private val loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
    private val checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
) : BaseSocialLoginInteractor(socialTokenProvider, socialAuthenticator) {

    /**
     * The social user id becomes uid, and token, secret and legacy token pass through unchanged;
     * email and password stay null.
     */
    protected open fun createCredentials(socialToken: SocialToken): LoginCredentials =
        LoginCredentials(
            uid = socialToken.user.id,
            token = socialToken.token,
            secret = socialToken.secret,
            oldToken = socialToken.oldToken
        )

    /**
     * createCredentials runs when requestToken is called, not on subscribe; only errors of the
     * request stream reach checkForRegisterAction, which gets the provider's user so a result
     * asking for registration can carry that user's data.
     */
    protected fun requestToken(socialToken: SocialToken): Observable<LoginResult> =
        loginRequest(context, authSystem, createCredentials(socialToken))
            .map { LoginResult(authSystem, it, socialToken.user) }
            .onErrorResumeNext(checkForRegisterAction(authSystem, socialToken.user))

    override fun loginWithToken(socialToken: SocialToken): Observable<LoginResult> = requestToken(socialToken)
}

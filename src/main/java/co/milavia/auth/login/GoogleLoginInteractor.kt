package co.`milavia`.auth.login

import android.content.Context
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.social.TokenLoginInteractor
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialToken
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Google login. An account known by its legacy access token is first moved to the id token
 * through [migrationRequest]; then the id token is exchanged for the app's token.
 */
class GoogleLoginInteractor(
    socialTokenProvider: SocialTokenProvider,
    socialAuthenticator: SocialAuthenticator,
    context: Context,
    private val googleLoginCredentialsProvider: ILoginCredentialsProvider,
    private val migrationRequest: (Context, MigrationCredentials) -> Observable<Any>,
    loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
    checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
) : TokenLoginInteractor(socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction) {

    /**
     * The uid sent is the app's Google client id, as for registration.
     */
    override fun createCredentials(socialToken: SocialToken): LoginCredentials =
        super.createCredentials(socialToken).copy(uid = googleLoginCredentialsProvider.getCredentials().uid)

    override fun loginWithToken(socialToken: SocialToken): Observable<LoginResult> {
        val oldToken = socialToken.oldToken ?: return requestToken(socialToken)
        val migration = MigrationCredentials(googleLoginCredentialsProvider.getCredentials().uid, socialToken.token, oldToken)
        return migrationRequest(context, migration).ignoreElements().andThen(requestToken(socialToken))
    }
}

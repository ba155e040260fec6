package co.`milavia`.auth.login

import android.content.Context
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.social.TokenLoginInteractor
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Apple login: the Apple token is exchanged for the app's token.
 */
class AppleLoginInteractor(
    socialTokenProvider: SocialTokenProvider,
    socialAuthenticator: SocialAuthenticator,
    context: Context,
    loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
    checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
) : TokenLoginInteractor(socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction)

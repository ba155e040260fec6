package ads.config

import android.content.Context
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.user.AuthUser
import assertions.Assertions
import e10.n_2
import k10.j_2
import login.EmailLogin
import login.FacebookLogin
import login.GoogleLogin
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider
import login.LoginParams
import register.RegisterAction
import request.LoginRequest
import social.SocialLogin
import socialauth.SocialAuthenticator
import socialauth.SocialTokenProvider
import stub.NoOpSocialLogin

/**
 * By default only Facebook, email and Google logins are built. The default, Twitter and Google
 * fallback variants report through Assertions and return a NoOpSocialLogin, so a flavor that needs
 * them must override them.
 */
interface SocialLoginFactory {
    fun createDefaultLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<in Context, in AuthSystem, in LoginParams, out n_2<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> j_2<Throwable, n_2<RegisterAction>>
    ): SocialLogin {
        // The message names the current Flavor, so the report shows which build lacks this login.
        Assertions.report("There is no login interactor for the project: ${Flavor.current()}")
        return NoOpSocialLogin(socialTokenProvider, socialAuthenticator)
    }

    fun createFacebookLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<in Context, in AuthSystem, in LoginParams, out n_2<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> j_2<Throwable, n_2<RegisterAction>>
    ): SocialLogin =
        FacebookLogin(socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction)

    fun createTwitterLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<in Context, in AuthSystem, in LoginParams, out n_2<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> j_2<Throwable, n_2<RegisterAction>>
    ): SocialLogin {
        Assertions.report("There is no login interactor for the project: ${Flavor.current()}")
        return NoOpSocialLogin(socialTokenProvider, socialAuthenticator)
    }

    fun createEmailLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<in Context, in AuthSystem, in LoginParams, out n_2<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> j_2<Throwable, n_2<RegisterAction>>
    ): SocialLogin = EmailLogin(socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction)

    fun createGoogleLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        googleLoginCredentialsProvider: GoogleLoginCredentialsProvider,
        loginRequest: LoginRequest<in Context, in AuthSystem, in LoginParams, out n_2<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> j_2<Throwable, n_2<RegisterAction>>
    ): SocialLogin = GoogleLogin(
        socialTokenProvider, socialAuthenticator, context, googleLoginCredentialsProvider, loginRequest, checkForRegisterAction
    )

    fun createGoogleFallbackLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<in Context, in AuthSystem, in LoginParams, out n_2<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> j_2<Throwable, n_2<RegisterAction>>
    ): SocialLogin {
        Assertions.report("There is no login interactor for the project: ${Flavor.current()}")
        return NoOpSocialLogin(socialTokenProvider, socialAuthenticator)
    }
}

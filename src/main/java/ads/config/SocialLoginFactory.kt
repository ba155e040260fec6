/*
 * Builds the login interactor for each sign-in route. All routes share the token provider, the
 * authenticator, the Context and the login request. They also share a register-check function
 * that, given an AuthSystem and an AuthUser, returns a Function from a Throwable to an
 * Observable<LoginResult>. The Facebook, email and Google builders return real interactors. The
 * default, Twitter and Google-fallback builders report through Assertions and return a
 * NoOpSocialLogin that holds only the token provider and the authenticator. Only the Google route
 * also takes a credentials provider and a migration request. Implementations override the builders
 * a flavor supports; DefaultSocialLoginFactory overrides none.
 */
package ads.config

import android.content.Context
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.user.AuthUser
import assertions.Assertions
import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.AppleLoginInteractor
import co.`milavia`.auth.login.FacebookLoginInteractor
import co.`milavia`.auth.login.GoogleLoginInteractor
import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.login.MigrationCredentials
import co.`milavia`.auth.login.social.BaseSocialLoginInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import io.reactivex.Observable
import io.reactivex.functions.Function
import request.LoginRequest
import stub.NoOpSocialLogin

interface SocialLoginFactory {
    /**
     * On this path the caller still receives a BaseSocialLoginInteractor, so it must not assume a
     * working login stands behind it.
     */
    fun createDefaultLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<Context, AuthSystem, LoginCredentials, Observable<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        // The message names the current AppFlavor, so the report shows which build lacks this login.
        Assertions.report("There is no login interactor for the project: ${AppFlavor.current}")
        return NoOpSocialLogin(socialTokenProvider, socialAuthenticator)
    }

    /**
     * The interactor takes the token provider and the authenticator before the Context, unlike
     * this method's parameter order, so keep that mapping if either signature changes.
     */
    fun createFacebookLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<Context, AuthSystem, LoginCredentials, Observable<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor =
        FacebookLoginInteractor(socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction)

    fun createTwitterLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<Context, AuthSystem, LoginCredentials, Observable<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        Assertions.report("There is no login interactor for the project: ${AppFlavor.current}")
        return NoOpSocialLogin(socialTokenProvider, socialAuthenticator)
    }

    /**
     * Returns an AppleLoginInteractor, with the same argument order as the Facebook builder.
     */
    fun createEmailLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<Context, AuthSystem, LoginCredentials, Observable<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor = AppleLoginInteractor(socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction)

    /**
     * In the constructor call, the credentials provider and the migration request sit between the
     * Context and the login request. Keep that order if either signature changes.
     */
    fun createGoogleLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        googleLoginCredentialsProvider: ILoginCredentialsProvider,
        migrationRequest: (Context, MigrationCredentials) -> Observable<Any>,
        loginRequest: LoginRequest<Context, AuthSystem, LoginCredentials, Observable<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor = GoogleLoginInteractor(
        socialTokenProvider, socialAuthenticator, context, googleLoginCredentialsProvider, migrationRequest, loginRequest,
        checkForRegisterAction
    )

    /**
     * Takes the same report-and-no-op path as createDefaultLogin and createTwitterLogin.
     */
    fun createGoogleFallbackLogin(
        context: Context, socialTokenProvider: SocialTokenProvider, socialAuthenticator: SocialAuthenticator,
        loginRequest: LoginRequest<Context, AuthSystem, LoginCredentials, Observable<AccessToken>>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        Assertions.report("There is no login interactor for the project: ${AppFlavor.current}")
        return NoOpSocialLogin(socialTokenProvider, socialAuthenticator)
    }
}

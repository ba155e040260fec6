/*
 * Builds the social-login interactor for each network through interface default methods. Each
 * factory receives a social token provider, an authenticator, a login request callback that yields
 * an AccessToken Observable, and checkForRegisterAction, which maps a failure into an
 * Observable<LoginResult>. The Google, Facebook and Apple defaults construct the library's
 * interactors. The Twitter, VK and Odnoklassniki defaults report a soft assertion naming
 * Project.current and return a ProjectInvalidLoginInteractor. An implementing object may override
 * any factory.
 */
package mobi.garlavel.config

import android.content.Context

import co.`milavia`.auth.entities.LoginResult
import co.`milavia`.auth.login.AppleLoginInteractor
import co.`milavia`.auth.login.FacebookLoginInteractor
import co.`milavia`.auth.login.GoogleLoginInteractor
import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.login.LoginCredentials
import co.`milavia`.auth.login.MigrationCredentials
import co.`milavia`.auth.login.social.BaseSocialLoginInteractor
import co.`milavia`.auth.rest.content.AccessToken
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.user.AuthUser
import co.`milavia`.bricks.SoftAssert

import io.reactivex.Observable
import io.reactivex.functions.Function

import mobi.garlavel.config.exception.ProjectInvalidLoginInteractor

interface ProjectLoginInteractors {

    /**
     * Only the Google factory also takes a credentials provider and a migrationRequest callback,
     * and it forwards both to GoogleLoginInteractor. checkForRegisterAction returns an RxJava
     * Function from Throwable to Observable, which is the shape that onErrorResumeNext accepts.
     */
    fun googleLoginInteractor(
        context: Context,
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        googleLoginCredentialsProvider: ILoginCredentialsProvider,
        migrationRequest: (Context, MigrationCredentials) -> Observable<Any>,
        loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        // The arguments are positional and follow the constructor's order: provider,
        // authenticator, then context. That order differs from this method's parameter order, so a
        // change to either side must keep the two matched.
        return GoogleLoginInteractor(
            socialTokenProvider,
            socialAuthenticator,
            context,
            googleLoginCredentialsProvider,
            migrationRequest,
            loginRequest,
            checkForRegisterAction
        )
    }

    fun facebookLoginInteractor(
        context: Context,
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        // Facebook and Apple take the same five arguments in the same order: provider,
        // authenticator, context, loginRequest, checkForRegisterAction.
        return FacebookLoginInteractor(
            socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction
        )
    }

    fun twitterLoginInteractor(
        context: Context,
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        // The return below runs only if SoftAssert.fail returns normally. The caller then gets a
        // ProjectInvalidLoginInteractor built from just the token provider and the authenticator,
        // while context and the callbacks are not passed on.
        SoftAssert.fail("There is no login interactor for the project: ${Project.current}")
        return ProjectInvalidLoginInteractor(socialTokenProvider, socialAuthenticator)
    }

    fun vkLoginInteractor(
        context: Context,
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        // Same fallback as the Twitter factory, with the same message naming Project.current.
        SoftAssert.fail("There is no login interactor for the project: ${Project.current}")
        return ProjectInvalidLoginInteractor(socialTokenProvider, socialAuthenticator)
    }

    fun odnoklassnikiLoginInteractor(
        context: Context,
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        // Same fallback as the Twitter and VK factories.
        SoftAssert.fail("There is no login interactor for the project: ${Project.current}")
        return ProjectInvalidLoginInteractor(socialTokenProvider, socialAuthenticator)
    }

    fun appleLoginInteractor(
        context: Context,
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        loginRequest: (Context, AuthSystem, LoginCredentials) -> Observable<AccessToken>,
        checkForRegisterAction: (AuthSystem, AuthUser) -> Function<Throwable, Observable<LoginResult>>
    ): BaseSocialLoginInteractor {
        return AppleLoginInteractor(
            socialTokenProvider, socialAuthenticator, context, loginRequest, checkForRegisterAction
        )
    }
}

/*
 * Default factories that turn a shared set of social-auth collaborators into an
 * ISocialRegisterInteractor for each sign-in network. Facebook, Google and Apple get concrete
 * interactors built from the arguments as passed. VK, Twitter and Odnoklassniki call
 * SoftAssert.fail naming Project.current and return a ProjectInvalidRegisterInteractor. Since
 * every method has a body, an implementer overrides only the networks it handles differently. Each
 * factory hands the registerRequest lambda, mapping an AuthSystem and RegisterCredentials to an
 * Observable, straight to the interactor.
 */
package mobi.garlavel.config

import co.`milavia`.auth.register.AppleRegisterInteractor
import co.`milavia`.auth.register.FacebookRegisterInteractor
import co.`milavia`.auth.register.GoogleRegisterInteractor
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import co.`milavia`.bricks.SoftAssert
import io.reactivex.Observable
import mobi.garlavel.config.exception.ProjectInvalidRegisterInteractor
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider

interface ProjectRegisterInteractors {

    fun facebookRegisterInteractor(
            socialTokenProvider: SocialTokenProvider,
            socialAuthenticator: SocialAuthenticator,
            remoteSocialValueValidator: RemoteSocialValueValidator,
            registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>): ISocialRegisterInteractor {
        // Arguments go to the constructor positionally: token provider, authenticator, validator,
        // then the request lambda.
        return FacebookRegisterInteractor(socialTokenProvider, socialAuthenticator, remoteSocialValueValidator, registerRequest)
    }

    fun vkRegisterInteractor(
            socialTokenProvider: SocialTokenProvider,
            socialAuthenticator: SocialAuthenticator,
            remoteSocialValueValidator: RemoteSocialValueValidator,
            registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>): ISocialRegisterInteractor {
        // All four parameters are ignored here, and the message embeds Project.current so the
        // failure shows which project lacks this network.
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")
        // A placeholder is returned rather than null, which keeps the non-null
        // ISocialRegisterInteractor return type.
        return ProjectInvalidRegisterInteractor()
    }

    fun twitterRegisterInteractor(
            socialTokenProvider: SocialTokenProvider,
            socialAuthenticator: SocialAuthenticator,
            remoteSocialValueValidator: RemoteSocialValueValidator,
            registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>): ISocialRegisterInteractor {
        // Same fallback as the VK factory: parameters unused, soft failure, placeholder
        // interactor.
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")
        return ProjectInvalidRegisterInteractor()
    }

    fun odnoklassnikiRegisterInteractor(
            socialTokenProvider: SocialTokenProvider,
            socialAuthenticator: SocialAuthenticator,
            remoteSocialValueValidator: RemoteSocialValueValidator,
            registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>): ISocialRegisterInteractor {
        // Same fallback path as the VK and Twitter factories above.
        SoftAssert.fail("There is no authenticator for the project: ${Project.current}")
        return ProjectInvalidRegisterInteractor()
    }

    fun googleRegisterInteractor(
            socialTokenProvider: SocialTokenProvider,
            socialAuthenticator: SocialAuthenticator,
            loginCredentialsProvider: GoogleLoginCredentialsProvider,
            remoteSocialValueValidator: RemoteSocialValueValidator,
            registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>): ISocialRegisterInteractor {
        // Google is the only factory that also needs a GoogleLoginCredentialsProvider, passed
        // third in this constructor call.
        return GoogleRegisterInteractor(
                socialTokenProvider,
                socialAuthenticator,
                loginCredentialsProvider,
                remoteSocialValueValidator,
                registerRequest
        )
    }

    fun appleRegisterInteractor(
            socialTokenProvider: SocialTokenProvider,
            socialAuthenticator: SocialAuthenticator,
            remoteSocialValueValidator: RemoteSocialValueValidator,
            registerRequest: (AuthSystem, RegisterCredentials) -> Observable<Any>): ISocialRegisterInteractor {
        // Built the same way as the Facebook interactor, from the four shared arguments in the
        // same order.
        return AppleRegisterInteractor(socialTokenProvider, socialAuthenticator, remoteSocialValueValidator, registerRequest)
    }
}

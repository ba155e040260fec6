/*
 * Builds social registration interactors: each interface method has a default body that either
 * constructs one concrete interactor from its arguments or reports a failure and returns an
 * UnsupportedSocialRegisterInteractor. No state is kept, every call constructs a new interactor,
 * and the methods depend neither on one another nor on call order. The registerRequest callback,
 * which maps an AuthSystem and RegisterCredentials to an Observable, is forwarded unchanged to
 * whichever interactor is built.
 */
package ads.config

import co.`milavia`.auth.login.ILoginCredentialsProvider
import co.`milavia`.auth.register.AppleRegisterInteractor
import co.`milavia`.auth.register.FacebookRegisterInteractor
import co.`milavia`.auth.register.GoogleRegisterInteractor
import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator
import assertions.Assertions
import io.reactivex.Observable
import fallback.UnsupportedSocialRegisterInteractor
import co.`milavia`.auth.social.token.SocialTokenProvider

/**
 * Every member has a body, so an implementing object such as SocialRegisterFactoryImpl needs no
 * overrides, and picking a provider means picking which method to call.
 */
interface SocialRegisterFactory {
    /**
     * This is the only builder that takes a LoginCredentialsProvider. It passes its arguments on
     * to GoogleRegisterInteractor in the same order.
     */
    fun createWithLoginCredentials(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        loginCredentialsProvider: ILoginCredentialsProvider,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterCredentials, Observable<Any>>,
    ): ISocialRegisterInteractor = GoogleRegisterInteractor(
        socialTokenProvider,
        socialAuthenticator,
        loginCredentialsProvider,
        remoteSocialValueValidator,
        registerRequest,
    )

    /**
     * Takes the same arguments as createWithLoginCredentials minus the login credentials provider,
     * and forwards the rest in order to FacebookRegisterInteractor.
     */
    fun createBasic(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterCredentials, Observable<Any>>,
    ): ISocialRegisterInteractor = FacebookRegisterInteractor(
        socialTokenProvider,
        socialAuthenticator,
        remoteSocialValueValidator,
        registerRequest,
    )

    /**
     * createDelibreated, createStub and createEmpty ignore all their arguments. Each reports a
     * failure naming the current flavor and then returns an UnsupportedSocialRegisterInteractor.
     */
    fun createDelibreated(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterCredentials, Observable<Any>>,
    ): ISocialRegisterInteractor {
        // The message is built on each call, so it names whatever AppFlavor.current holds at that
        // moment.
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.current}")
        // This is reached only if Assertions.fail returns, and then the caller still gets a usable
        // interactor.
        return UnsupportedSocialRegisterInteractor()
    }

    /**
     * This builds an AppleRegisterInteractor from the same four arguments that createBasic passes
     * to FacebookRegisterInteractor.
     */
    fun create(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterCredentials, Observable<Any>>,
    ): ISocialRegisterInteractor = AppleRegisterInteractor(
        socialTokenProvider,
        socialAuthenticator,
        remoteSocialValueValidator,
        registerRequest,
    )

    fun createStub(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterCredentials, Observable<Any>>,
    ): ISocialRegisterInteractor {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.current}")
        // Same fallback as in createDelibreated, which keeps the non-null return type satisfied.
        return UnsupportedSocialRegisterInteractor()
    }

    /**
     * Its body matches createStub and createDelibreated, so any change to the failure handling has
     * to be made in all three.
     */
    fun createEmpty(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: SocialAuthenticator,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterCredentials, Observable<Any>>,
    ): ISocialRegisterInteractor {
        Assertions.fail("There is no authenticator for the project: ${AppFlavor.current}")
        return UnsupportedSocialRegisterInteractor()
    }
}

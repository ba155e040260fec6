package ads.config

import auth.BasicWaterfall
import auth.LoginCredentialsWaterfall
import auth.RegisterParams
import auth.ValidatedWaterfall
import auth.WaterfallBase
import co.`milavia`.auth.type.AuthSystem
import credentials.LoginCredentialsProvider
import assertions.Assertions
import e10.n_2
import fallback.FallbackWaterfall
import social.Authenticator2
import co.`milavia`.auth.social.token.SocialTokenProvider
import validation.RemoteSocialValueValidator

/**
 * Every builder has a body, so an object with no members can implement this interface.
 */
interface SocialRegisterFactory {
    /**
     * This is the only builder that takes a LoginCredentialsProvider. It passes its arguments on
     * to LoginCredentialsWaterfall in the same order.
     */
    fun createWithLoginCredentials(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: Authenticator2,
        loginCredentialsProvider: LoginCredentialsProvider,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterParams, n_2<Any>>,
    ): WaterfallBase = LoginCredentialsWaterfall(
        socialTokenProvider,
        socialAuthenticator,
        loginCredentialsProvider,
        remoteSocialValueValidator,
        registerRequest,
    )

    fun createBasic(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: Authenticator2,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterParams, n_2<Any>>,
    ): WaterfallBase = BasicWaterfall(
        socialTokenProvider,
        socialAuthenticator,
        remoteSocialValueValidator,
        registerRequest,
    )

    /**
     * createDelibreated, createStub and createEmpty ignore all their arguments. Each reports a
     * failure naming the current flavor and then returns a FallbackWaterfall.
     */
    fun createDelibreated(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: Authenticator2,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterParams, n_2<Any>>,
    ): WaterfallBase {
        Assertions.fail("There is no authenticator for the project: ${Project.getCurrentFlavor()}")
        // This is reached only if Assertions.fail returns, and then the caller still gets a usable
        // waterfall.
        return FallbackWaterfall()
    }

    /**
     * This builds a ValidatedWaterfall from the same four arguments that createBasic passes to
     * BasicWaterfall.
     */
    fun create(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: Authenticator2,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterParams, n_2<Any>>,
    ): WaterfallBase = ValidatedWaterfall(
        socialTokenProvider,
        socialAuthenticator,
        remoteSocialValueValidator,
        registerRequest,
    )

    fun createStub(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: Authenticator2,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterParams, n_2<Any>>,
    ): WaterfallBase {
        Assertions.fail("There is no authenticator for the project: ${Project.getCurrentFlavor()}")
        return FallbackWaterfall()
    }

    fun createEmpty(
        socialTokenProvider: SocialTokenProvider,
        socialAuthenticator: Authenticator2,
        remoteSocialValueValidator: RemoteSocialValueValidator,
        registerRequest: Function2<AuthSystem, RegisterParams, n_2<Any>>,
    ): WaterfallBase {
        Assertions.fail("There is no authenticator for the project: ${Project.getCurrentFlavor()}")
        return FallbackWaterfall()
    }
}

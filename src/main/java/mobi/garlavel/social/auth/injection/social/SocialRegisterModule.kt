/*
 * Dagger module that builds the register interactor for the screen's auth system. The interactor
 * is made by one factory from ProjectRegisterInteractorsImpl, which receives the token provider,
 * the remote value validator, a register request function and that system's authenticator. The
 * module also exposes the fragment it was built with. Because the choice rests on constructor
 * state, each screen needs its own module instance.
 */
package mobi.garlavel.social.auth.injection.social

import co.`milavia`.auth.register.ISocialRegisterInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.RemoteSocialValueValidator

import dagger.Module
import dagger.Provides

import mobi.garlavel.config.ProjectRegisterInteractorsImpl
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.social.auth.injection.AppleAuthenticator
import mobi.garlavel.social.auth.injection.FacebookAuthenticator
import mobi.garlavel.social.auth.injection.GoogleAuthenticator
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator
import mobi.garlavel.social.auth.injection.TwitterAuthenticator
import mobi.garlavel.social.auth.injection.VkAuthenticator
import mobi.garlavel.social.auth.register.social.SocialFragmentRegisterView
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider

/**
 * The register screen and its auth system are fixed at construction, as in [SocialLoginModule].
 * Only the authenticator of that system is created; the register interactors come from the
 * projects' shared register factories.
 */
@Module
class SocialRegisterModule(
        private val fragmentRegisterView: SocialFragmentRegisterView,
        private val authSystem: AuthSystem
) {

    /**
     * All six authenticators arrive as dagger.Lazy under their qualifiers, and get() is called on
     * only the one matching authSystem. For example, with GOOGLE only googleAuthenticator and
     * googleLoginCredentialsProvider are resolved. The Google credentials provider is lazy for the
     * same reason.
     */
    @Provides
    fun provideSocialRegisterInteractor(socialTokenProvider: SocialTokenProvider,
                                        remoteSocialValueValidator: RemoteSocialValueValidator,
                                        @GoogleAuthenticator googleAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                        @FacebookAuthenticator facebookAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                        @TwitterAuthenticator twitterAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                        @AppleAuthenticator appleAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                        @OdnoklassnikiAuthenticator odnoklassnikiAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                        @VkAuthenticator vkAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                        googleLoginCredentialsProvider: dagger.Lazy<GoogleLoginCredentialsProvider>
    ): ISocialRegisterInteractor {
        // The factory object is referenced directly here, while LogoutModule reads its factories
        // from ConfigProvider.
        val registerInteractors = ProjectRegisterInteractorsImpl
        // One register request function is built per injection from GarlaVelRestRequestRx.Users
        // and shared by whichever branch runs.
        val registerRequest = RegisterFunction(GarlaVelRestRequestRx.Users)
        // Only the six social systems are handled; EMAIL and any other value throw
        // IllegalArgumentException during injection.
        return when (authSystem) {
            AuthSystem.FACEBOOK -> registerInteractors.facebookRegisterInteractor(socialTokenProvider, facebookAuthenticator.get(), remoteSocialValueValidator, registerRequest)
            AuthSystem.TWITTER -> registerInteractors.twitterRegisterInteractor(socialTokenProvider, twitterAuthenticator.get(), remoteSocialValueValidator, registerRequest)
            // Google differs from the other branches by also taking the credentials provider,
            // passed before the validator.
            AuthSystem.GOOGLE -> registerInteractors.googleRegisterInteractor(socialTokenProvider, googleAuthenticator.get(), googleLoginCredentialsProvider.get(), remoteSocialValueValidator, registerRequest)
            AuthSystem.APPLE -> registerInteractors.appleRegisterInteractor(socialTokenProvider, appleAuthenticator.get(), remoteSocialValueValidator, registerRequest)
            AuthSystem.ODNOKLASSNIKI -> registerInteractors.odnoklassnikiRegisterInteractor(socialTokenProvider, odnoklassnikiAuthenticator.get(), remoteSocialValueValidator, registerRequest)
            AuthSystem.VK -> registerInteractors.vkRegisterInteractor(socialTokenProvider, vkAuthenticator.get(), remoteSocialValueValidator, registerRequest)
            else -> throw IllegalArgumentException("Unsupported auth system: $authSystem")
        }
    }

    /**
     * Returns the fragment given to the constructor.
     */
    @Provides
    fun provideSocialRegisterView(): SocialFragmentRegisterView = fragmentRegisterView
}

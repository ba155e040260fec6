/*
 * Supplies Dagger bindings for one social login screen, fixed at construction to a single view
 * fragment and auth system. The interactor binding picks a per-system factory from the current
 * config's loginInteractors. It hands that factory the activity, the token provider and the
 * matching authenticator, plus the OAuth token fetch and the register check as method references.
 * The presenter binding then combines that interactor with the view, and the view binding returns
 * the constructor's fragment, so one module instance serves only that fragment.
 */
package mobi.garlavel.social.auth.injection.social

import androidx.fragment.app.FragmentActivity

import co.`milavia`.auth.login.social.ISocialLoginInteractor
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.auth.type.AuthSystem

import dagger.Module
import dagger.Provides

import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.social.auth.RegisterManager
import mobi.garlavel.social.auth.home.SocialAuthErrorManager
import mobi.garlavel.social.auth.injection.AppleAuthenticator
import mobi.garlavel.social.auth.injection.FacebookAuthenticator
import mobi.garlavel.social.auth.injection.GoogleAuthenticator
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator
import mobi.garlavel.social.auth.injection.TwitterAuthenticator
import mobi.garlavel.social.auth.injection.VkAuthenticator
import mobi.garlavel.social.auth.login.GarlaVelLoginController
import mobi.garlavel.social.auth.login.social.ISocialLoginPresenter
import mobi.garlavel.social.auth.login.social.ISocialLoginView
import mobi.garlavel.social.auth.login.social.SocialFragmentLoginView
import mobi.garlavel.social.auth.login.social.SocialLoginPresenter
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider

@Module
class SocialLoginModule(
        private val fragmentLoginView: SocialFragmentLoginView,
        private val authSystem: AuthSystem
) {

    /**
     * Dagger Lazy defers creation until get() is called, and only the authenticator matching
     * authSystem is fetched; the other five Lazy handles stay unresolved.
     * googleLoginCredentialsProvider is resolved only on the GOOGLE branch.
     */
    @Provides
    fun provideSocialLoginInteractor(activity: FragmentActivity,
                                     garlaVelOAuthRequest: GarlaVelOAuthRequest,
                                     socialTokenProvider: SocialTokenProvider,
                                     registerManager: RegisterManager,
                                     @GoogleAuthenticator googleAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                     @FacebookAuthenticator facebookAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                     @TwitterAuthenticator twitterAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                     @AppleAuthenticator appleAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                     @OdnoklassnikiAuthenticator odnoklassnikiAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                     @VkAuthenticator vkAuthenticator: dagger.Lazy<SocialAuthenticator>,
                                     googleLoginCredentialsProvider: dagger.Lazy<GoogleLoginCredentialsProvider>
    ): ISocialLoginInteractor {
        // Read on each call rather than stored in the module, so the factories come from whatever
        // config is current when the interactor is requested, not when the module was built.
        val loginInteractors = ConfigProvider.currentConfig.auth.loginInteractors
        // Six systems are handled; any other value reaches the else branch and throws
        // IllegalArgumentException when the interactor is requested. For example, a module built
        // with an unlisted system fails at injection time, not at construction.
        return when (authSystem) {
            // The token fetch and register check are passed as method references, so neither the
            // network call nor the register check runs until the interactor invokes them.
            AuthSystem.FACEBOOK -> loginInteractors.facebookLoginInteractor(activity, socialTokenProvider, facebookAuthenticator.get(), garlaVelOAuthRequest::getTokenRx, registerManager::checkForRegister)
            AuthSystem.TWITTER -> loginInteractors.twitterLoginInteractor(activity, socialTokenProvider, twitterAuthenticator.get(), garlaVelOAuthRequest::getTokenRx, registerManager::checkForRegister)
            // Only the Google branch takes two extra arguments, the credentials provider and
            // performGoogleMigration, and they come before getTokenRx in the factory's argument
            // order.
            AuthSystem.GOOGLE -> loginInteractors.googleLoginInteractor(activity, socialTokenProvider, googleAuthenticator.get(), googleLoginCredentialsProvider.get(), garlaVelOAuthRequest::performGoogleMigration, garlaVelOAuthRequest::getTokenRx, registerManager::checkForRegister)
            AuthSystem.APPLE -> loginInteractors.appleLoginInteractor(activity, socialTokenProvider, appleAuthenticator.get(), garlaVelOAuthRequest::getTokenRx, registerManager::checkForRegister)
            AuthSystem.ODNOKLASSNIKI -> loginInteractors.odnoklassnikiLoginInteractor(activity, socialTokenProvider, odnoklassnikiAuthenticator.get(), garlaVelOAuthRequest::getTokenRx, registerManager::checkForRegister)
            AuthSystem.VK -> loginInteractors.vkLoginInteractor(activity, socialTokenProvider, vkAuthenticator.get(), garlaVelOAuthRequest::getTokenRx, registerManager::checkForRegister)
            else -> throw IllegalArgumentException("Unsupported auth system: $authSystem")
        }
    }

    /**
     * The interactor injected here is the one chosen by authSystem above, and the view is the
     * fragment bound below.
     */
    @Provides
    fun provideSocialLoginPresenter(socialLoginView: ISocialLoginView,
                                    socialLoginInteractor: ISocialLoginInteractor,
                                    loginSessionUpdateInteractor: SocialLoginSessionUpdateInteractor,
                                    loginController: GarlaVelLoginController,
                                    requestErrorConsumer: RequestErrorConsumer,
                                    socialAuthErrorManager: SocialAuthErrorManager,
                                    innerAnalytic: InnerAnalytic,
                                    appFeaturesHelper: GarlaVelAppFeaturesHelper): ISocialLoginPresenter {
        // Arguments are positional and must keep the presenter constructor's order, since several
        // are interface types that would not flag a swap by name.
        return SocialLoginPresenter(socialLoginView, socialLoginInteractor, loginSessionUpdateInteractor, loginController, requestErrorConsumer, socialAuthErrorManager, innerAnalytic, appFeaturesHelper)
    }

    /**
     * Binds the ISocialLoginView interface to the fragment given at construction, which is how
     * that fragment reaches the presenter.
     */
    @Provides
    fun provideSocialLoginView(): ISocialLoginView {
        return fragmentLoginView
    }

}

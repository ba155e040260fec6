/*
 * Supplies the social sign-in authenticators and the auth reason provider to an activity-scoped
 * Dagger graph. Each authenticator has its own qualifier annotation and is built by a factory
 * reached through ConfigProvider.currentConfig, which is read when the binding is provided. The
 * module only gathers the platform objects, feature flags and secrets that each factory needs.
 * Every binding here is @ActivityScope, so within one activity component each binding is built at
 * most once and then shared.
 */
package mobi.garlavel.social.auth.injection

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.rx.RxActivityResultManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Named
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.cache.CurrentMenuItemProvider
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.secretKeeper.SecretKeeper
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.anlytics.impl.AuthActivityAuthReasonProvider
import mobi.garlavel.social.auth.anlytics.impl.MenuAuthReasonProvider
import mobi.garlavel.social.auth.anlytics.impl.UnknownAuthReasonProvider
import mobi.garlavel.social.auth.injection.social.facebook.FacebookPermissionsCriterionImpl
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider
import mobi.garlavel.util.google.PlayServicesAvailabilityController

@Module
class AuthModule {

    /**
     * Google and Facebook both take their age gate from appFeaturesHelper.ageRestrictionParams.
     * Each has its own on/off flag, but they share the same minAge.
     */
    @Provides
    @ActivityScope
    @GoogleAuthenticator
    fun provideGoogleAuthenticator(
        activity: Activity,
        activityResultManager: RxActivityResultManager,
        garlaVelOAuthRequest: GarlaVelOAuthRequest,
        googleLoginCredentialsProvider: GoogleLoginCredentialsProvider,
        playServicesAvailabilityController: PlayServicesAvailabilityController,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): SocialAuthenticator {
        // Inside with, isGoogleAgeRestriction and minAge are read from ageRestrictionParams.
        // minAge is widened to Long for the factory, so 18 is passed as 18L.
        return with(appFeaturesHelper.ageRestrictionParams) {
            // The two method references are passed as callbacks, so the authenticator decides when
            // to request Play Services and when to fetch the signed-in person. This factory takes
            // the activity before the result manager, unlike the Twitter, Facebook, Odnoklassniki
            // and VK factories.
            ConfigProvider.currentConfig.auth.authenticators.googleAuthenticator(
                activity,
                activityResultManager,
                googleLoginCredentialsProvider,
                isGoogleAgeRestriction,
                minAge.toLong(),
                playServicesAvailabilityController::makeGPSAvailable,
                garlaVelOAuthRequest::getSelfPersonFromGoogle
            )
        }
    }

    /**
     * The Initializer is selected by the name twitter_initializer, so a binding under exactly that
     * name must exist in the graph.
     */
    @Provides
    @ActivityScope
    @TwitterAuthenticator
    fun provideTwitterAuthenticator(
        activity: FragmentActivity,
        activityResultManager: RxActivityResultManager,
        @Named("twitter_initializer") twitterInitializer: Initializer
    ): SocialAuthenticator {
        return ConfigProvider.currentConfig.auth.authenticators.twitterAuthenticator(
            activityResultManager,
            activity,
            twitterInitializer
        )
    }

    @Provides
    @ActivityScope
    @FacebookAuthenticator
    fun provideFacebookAuthenticator(
        activity: FragmentActivity,
        activityResultManager: RxActivityResultManager,
        appFeaturesHelper: GarlaVelAppFeaturesHelper
    ): SocialAuthenticator {
        // The permissions criterion is built fresh on each provision from the same feature helper
        // that supplies the age gate.
        val criterion = FacebookPermissionsCriterionImpl(appFeaturesHelper)
        return with(appFeaturesHelper.ageRestrictionParams) {
            ConfigProvider.currentConfig.auth.authenticators.facebookAuthenticator(
                activityResultManager,
                activity,
                criterion,
                isFacebookAgeRestriction,
                minAge.toLong()
            )
        }
    }

    @Provides
    @ActivityScope
    @OdnoklassnikiAuthenticator
    fun provideOdnoklassnikiAuthnticator(
        activity: FragmentActivity,
        activityResultManager: RxActivityResultManager,
        secretKeeper: SecretKeeper
    ): SocialAuthenticator {
        // The app id, app key and redirect URL are read from SecretKeeper at provision time and
        // passed to the factory unchanged.
        return ConfigProvider.currentConfig.auth.authenticators.odnoklassnikiAuthenticator(
            activityResultManager,
            activity,
            secretKeeper.okAppId,
            secretKeeper.okAppKey,
            secretKeeper.getOdnoklassnikiRedirectUrl()
        )
    }

    @Provides
    @ActivityScope
    @VkAuthenticator
    fun provideVkAuthenticator(
        activity: FragmentActivity,
        activityResultManager: RxActivityResultManager
    ): SocialAuthenticator {
        return ConfigProvider.currentConfig.auth.authenticators.vkAuthenticator(activityResultManager, activity)
    }

    @Provides
    @ActivityScope
    @AppleAuthenticator
    fun provideAppleAuthenticator(
        activity: Activity
    ): SocialAuthenticator {
        // Apple sign-in receives only the plain Activity, with no result manager.
        return ConfigProvider.currentConfig.auth.authenticators.appleAuthenticator(activity)
    }

    /**
     * AuthActivity is checked before MenuActivity, so the first match decides. Lazy keeps
     * CurrentMenuItemProvider from being created unless the activity is a MenuActivity.
     */
    @Provides
    @ActivityScope
    fun provideAuthReasonProvider(
        activity: Activity,
        currentMenuItemProvider: Lazy<CurrentMenuItemProvider>
    ): AuthReasonProvider = when (activity) {
        is AuthActivity -> AuthActivityAuthReasonProvider(activity)
        is MenuActivity -> MenuAuthReasonProvider(currentMenuItemProvider.get())
        else -> {
            val message = "can't get auth reason for ${activity::class.simpleName}"
            // Any other activity type is reported through Assert.fail.
            Assert.fail(message)
            // If Assert.fail returns, this fallback still gives the binding a value.
            UnknownAuthReasonProvider()
        }
    }

}

/*
 * Supplies a SocialAuthenticator from AuthModule.provideGoogleAuthenticator, which has the most
 * inputs of these authenticator factories. They are an Activity, the activity result manager, an
 * OAuth request object, a Google login credentials provider, a Play Services availability
 * controller and the app features helper. The constructor and create store the module and six
 * providers. get resolves each provider once, in that order, and passes the values to the static
 * provideGoogleAuthenticator, which forwards to the module and throws if it returns null.
 */
package mobi.garlavel.social.auth.injection;

import android.app.Activity;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.social.auth.utils.GoogleLoginCredentialsProvider;
import mobi.garlavel.util.google.PlayServicesAvailabilityController;

@DaggerGenerated
public final class AuthModule_ProvideGoogleAuthenticatorFactory implements Factory<SocialAuthenticator> {
    private final AuthModule module;
    private final Provider<Activity> activityProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<GarlaVelOAuthRequest> garlaVelOAuthRequestProvider;
    private final Provider<GoogleLoginCredentialsProvider> googleLoginCredentialsProviderProvider;
    private final Provider<PlayServicesAvailabilityController> playServicesAvailabilityControllerProvider;
    private final Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider;

    /**
     * The six providers must be passed after the module in the exact order of the module method's
     * parameters. create forwards them unchanged.
     */
    public AuthModule_ProvideGoogleAuthenticatorFactory(AuthModule authModule, Provider<Activity> provider, Provider<RxActivityResultManager> provider2, Provider<GarlaVelOAuthRequest> provider3, Provider<GoogleLoginCredentialsProvider> provider4, Provider<PlayServicesAvailabilityController> provider5, Provider<GarlaVelAppFeaturesHelper> provider6) {
        this.module = authModule;
        this.activityProvider = provider;
        this.rxActivityResultManagerProvider = provider2;
        this.garlaVelOAuthRequestProvider = provider3;
        this.googleLoginCredentialsProviderProvider = provider4;
        this.playServicesAvailabilityControllerProvider = provider5;
        this.garlaVelAppFeaturesHelperProvider = provider6;
    }

    public static AuthModule_ProvideGoogleAuthenticatorFactory create(AuthModule authModule, Provider<Activity> provider, Provider<RxActivityResultManager> provider2, Provider<GarlaVelOAuthRequest> provider3, Provider<GoogleLoginCredentialsProvider> provider4, Provider<PlayServicesAvailabilityController> provider5, Provider<GarlaVelAppFeaturesHelper> provider6) {
        return new AuthModule_ProvideGoogleAuthenticatorFactory(authModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static SocialAuthenticator provideGoogleAuthenticator(AuthModule authModule, Activity activity, RxActivityResultManager rxActivityResultManager, GarlaVelOAuthRequest garlaVelOAuthRequest, GoogleLoginCredentialsProvider googleLoginCredentialsProvider, PlayServicesAvailabilityController playServicesAvailabilityController, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        // checkNotNullFromProvides turns a null from the module method into a NullPointerException
        // at this point, rather than letting null reach the code that asked for the authenticator.
        return Preconditions.checkNotNullFromProvides(authModule.provideGoogleAuthenticator(activity, rxActivityResultManager, garlaVelOAuthRequest, googleLoginCredentialsProvider, playServicesAvailabilityController, garlaVelAppFeaturesHelper));
    }

    @Override
    public SocialAuthenticator get() {
        // No result is cached here: every get resolves all six providers again and calls the
        // module method again.
        return provideGoogleAuthenticator(this.module, this.activityProvider.get(), this.rxActivityResultManagerProvider.get(), this.garlaVelOAuthRequestProvider.get(), this.googleLoginCredentialsProviderProvider.get(), this.playServicesAvailabilityControllerProvider.get(), this.garlaVelAppFeaturesHelperProvider.get());
    }
}

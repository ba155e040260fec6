/*
 * Supplies a SocialAuthenticator from AuthModule.provideFacebookAuthenticator, which takes a
 * FragmentActivity, an RxActivityResultManager and the app features helper. The factory keeps the
 * module and one provider per argument. get resolves all three providers and calls the static
 * provideFacebookAuthenticator, which forwards to the module and rejects a null result. The static
 * method can also be called with ready values when no providers are at hand.
 */
package mobi.garlavel.social.auth.injection;

import androidx.fragment.app.FragmentActivity;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@DaggerGenerated
public final class AuthModule_ProvideFacebookAuthenticatorFactory implements Factory<SocialAuthenticator> {
    private final AuthModule module;
    /**
     * Needs a FragmentActivity binding in the graph, not just an Activity one; the Apple and
     * Google factories ask only for Activity.
     */
    private final Provider<FragmentActivity> fragmentActivityProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<GarlaVelAppFeaturesHelper> garlaVelAppFeaturesHelperProvider;

    public AuthModule_ProvideFacebookAuthenticatorFactory(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2, Provider<GarlaVelAppFeaturesHelper> provider3) {
        this.module = authModule;
        this.fragmentActivityProvider = provider;
        this.rxActivityResultManagerProvider = provider2;
        this.garlaVelAppFeaturesHelperProvider = provider3;
    }

    public static AuthModule_ProvideFacebookAuthenticatorFactory create(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2, Provider<GarlaVelAppFeaturesHelper> provider3) {
        return new AuthModule_ProvideFacebookAuthenticatorFactory(authModule, provider, provider2, provider3);
    }

    public static SocialAuthenticator provideFacebookAuthenticator(AuthModule authModule, FragmentActivity fragmentActivity, RxActivityResultManager rxActivityResultManager, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper) {
        return Preconditions.checkNotNullFromProvides(authModule.provideFacebookAuthenticator(fragmentActivity, rxActivityResultManager, garlaVelAppFeaturesHelper));
    }

    @Override
    public SocialAuthenticator get() {
        // Providers are read left to right in parameter order, and the module call happens only
        // after all three return.
        return provideFacebookAuthenticator(this.module, this.fragmentActivityProvider.get(), this.rxActivityResultManagerProvider.get(), this.garlaVelAppFeaturesHelperProvider.get());
    }
}

/*
 * Supplies a SocialAuthenticator from AuthModule.provideTwitterAuthenticator, whose inputs are a
 * FragmentActivity, the activity result manager and an Initializer from the same rx package as
 * that manager. The factory only stores the module and the providers. get resolves the three
 * providers in order and calls the static provideTwitterAuthenticator, which forwards to the
 * module and rejects a null result.
 */
package mobi.garlavel.social.auth.injection;

import androidx.fragment.app.FragmentActivity;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.Initializer;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthModule_ProvideTwitterAuthenticatorFactory implements Factory<SocialAuthenticator> {
    private final AuthModule module;
    private final Provider<FragmentActivity> fragmentActivityProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    /**
     * Only this factory takes an Initializer. It is handed to the module as is, and what it sets
     * up is left to the module method.
     */
    private final Provider<Initializer> initializerProvider;

    public AuthModule_ProvideTwitterAuthenticatorFactory(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2, Provider<Initializer> provider3) {
        this.module = authModule;
        this.fragmentActivityProvider = provider;
        this.rxActivityResultManagerProvider = provider2;
        this.initializerProvider = provider3;
    }

    public static AuthModule_ProvideTwitterAuthenticatorFactory create(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2, Provider<Initializer> provider3) {
        return new AuthModule_ProvideTwitterAuthenticatorFactory(authModule, provider, provider2, provider3);
    }

    public static SocialAuthenticator provideTwitterAuthenticator(AuthModule authModule, FragmentActivity fragmentActivity, RxActivityResultManager rxActivityResultManager, Initializer initializer) {
        // A null from the module method ends in a NullPointerException here instead of an injected
        // null.
        return Preconditions.checkNotNullFromProvides(authModule.provideTwitterAuthenticator(fragmentActivity, rxActivityResultManager, initializer));
    }

    @Override
    public SocialAuthenticator get() {
        return provideTwitterAuthenticator(this.module, this.fragmentActivityProvider.get(), this.rxActivityResultManagerProvider.get(), this.initializerProvider.get());
    }
}

/*
 * Supplies a SocialAuthenticator from AuthModule.provideVkAuthenticator using only a
 * FragmentActivity and the activity result manager. get resolves both providers and passes them,
 * with the stored module, to the static provideVkAuthenticator. That method calls the module and
 * throws a NullPointerException on a null result.
 */
package mobi.garlavel.social.auth.injection;

import androidx.fragment.app.FragmentActivity;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthModule_ProvideVkAuthenticatorFactory implements Factory<SocialAuthenticator> {
    private final AuthModule module;
    private final Provider<FragmentActivity> fragmentActivityProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

    /**
     * Both providers are stored as given and none is queried until get, so creating the factory
     * resolves nothing.
     */
    public AuthModule_ProvideVkAuthenticatorFactory(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2) {
        this.module = authModule;
        this.fragmentActivityProvider = provider;
        this.rxActivityResultManagerProvider = provider2;
    }

    public static AuthModule_ProvideVkAuthenticatorFactory create(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2) {
        return new AuthModule_ProvideVkAuthenticatorFactory(authModule, provider, provider2);
    }

    public static SocialAuthenticator provideVkAuthenticator(AuthModule authModule, FragmentActivity fragmentActivity, RxActivityResultManager rxActivityResultManager) {
        return Preconditions.checkNotNullFromProvides(authModule.provideVkAuthenticator(fragmentActivity, rxActivityResultManager));
    }

    @Override
    public SocialAuthenticator get() {
        // Each call repeats the module call, with no caching in this class.
        return provideVkAuthenticator(this.module, this.fragmentActivityProvider.get(), this.rxActivityResultManagerProvider.get());
    }
}

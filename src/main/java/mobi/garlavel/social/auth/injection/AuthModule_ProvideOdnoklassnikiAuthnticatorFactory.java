/*
 * Supplies a SocialAuthenticator from AuthModule.provideOdnoklassnikiAuthnticator, fed a
 * FragmentActivity, the activity result manager and a SecretKeeper. get pulls one value from each
 * of the three providers and passes them, with the held module, to the static method. That method
 * calls the module and throws a NullPointerException if it returns null.
 */
package mobi.garlavel.social.auth.injection;

import androidx.fragment.app.FragmentActivity;

import co.milavia.auth.social.token.SocialAuthenticator;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.secretKeeper.SecretKeeper;

@DaggerGenerated
public final class AuthModule_ProvideOdnoklassnikiAuthnticatorFactory implements Factory<SocialAuthenticator> {
    private final AuthModule module;
    private final Provider<FragmentActivity> fragmentActivityProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    /**
     * Of these authenticator factories, only this one asks for a SecretKeeper. The value is passed
     * on to the module untouched.
     */
    private final Provider<SecretKeeper> secretKeeperProvider;

    public AuthModule_ProvideOdnoklassnikiAuthnticatorFactory(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2, Provider<SecretKeeper> provider3) {
        this.module = authModule;
        this.fragmentActivityProvider = provider;
        this.rxActivityResultManagerProvider = provider2;
        this.secretKeeperProvider = provider3;
    }

    public static AuthModule_ProvideOdnoklassnikiAuthnticatorFactory create(AuthModule authModule, Provider<FragmentActivity> provider, Provider<RxActivityResultManager> provider2, Provider<SecretKeeper> provider3) {
        return new AuthModule_ProvideOdnoklassnikiAuthnticatorFactory(authModule, provider, provider2, provider3);
    }

    public static SocialAuthenticator provideOdnoklassnikiAuthnticator(AuthModule authModule, FragmentActivity fragmentActivity, RxActivityResultManager rxActivityResultManager, SecretKeeper secretKeeper) {
        return Preconditions.checkNotNullFromProvides(authModule.provideOdnoklassnikiAuthnticator(fragmentActivity, rxActivityResultManager, secretKeeper));
    }

    @Override
    public SocialAuthenticator get() {
        // Nothing is kept between calls, so each get goes back to the module and to all three
        // providers.
        return provideOdnoklassnikiAuthnticator(this.module, this.fragmentActivityProvider.get(), this.rxActivityResultManagerProvider.get(), this.secretKeeperProvider.get());
    }
}

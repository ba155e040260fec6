/*
 * Supplies a SocialAuthenticator built by AuthModule.provideAppleAuthenticator from the current
 * Activity. get resolves the Activity from its provider and passes it, with the stored module, to
 * the static provideAppleAuthenticator.
 */
package mobi.garlavel.social.auth.injection;

import android.app.Activity;

import co.milavia.auth.social.token.SocialAuthenticator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthModule_ProvideAppleAuthenticatorFactory implements Factory<SocialAuthenticator> {
    private final AuthModule module;
    private final Provider<Activity> activityProvider;

    public AuthModule_ProvideAppleAuthenticatorFactory(AuthModule authModule, Provider<Activity> provider) {
        this.module = authModule;
        this.activityProvider = provider;
    }

    public static AuthModule_ProvideAppleAuthenticatorFactory create(AuthModule authModule, Provider<Activity> provider) {
        return new AuthModule_ProvideAppleAuthenticatorFactory(authModule, provider);
    }

    public static SocialAuthenticator provideAppleAuthenticator(AuthModule authModule, Activity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so get never hands out null. Nothing is cached here, so each get calls the module
        // method again.
        return Preconditions.checkNotNullFromProvides(authModule.provideAppleAuthenticator(activity));
    }

    @Override
    public SocialAuthenticator get() {
        return provideAppleAuthenticator(this.module, this.activityProvider.get());
    }
}

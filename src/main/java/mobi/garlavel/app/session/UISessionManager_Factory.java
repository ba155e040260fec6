/*
 * Creates UISessionManager objects for Dagger. get() pulls a Lifecycle, an AuthSessionManager and
 * a UISessionDataManagersProvider from its three providers, in that order, and hands them to
 * newInstance, which calls the constructor. Every get() builds a new manager and also asks
 * dataManagersProvider for its value. When that provider is the factory above, this builds a new
 * UISessionDataManagersProvider as well.
 */
package mobi.garlavel.app.session;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
public final class UISessionManager_Factory implements Factory<UISessionManager> {
    private final Provider<Lifecycle> lifecycleProvider;
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    private final Provider<UISessionDataManagersProvider> dataManagersProvider;

    public UISessionManager_Factory(Provider<Lifecycle> lifecycleProvider,
                                    Provider<AuthSessionManager> authSessionManagerProvider,
                                    Provider<UISessionDataManagersProvider> dataManagersProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.dataManagersProvider = dataManagersProvider;
    }

    @Override
    public UISessionManager get() {
        // All three values are resolved eagerly here and none is wrapped in Lazy, so each
        // dependency exists before the manager's constructor runs.
        return newInstance(lifecycleProvider.get(), authSessionManagerProvider.get(), dataManagersProvider.get());
    }

    public static UISessionManager_Factory create(
            Provider<Lifecycle> lifecycleProvider,
            Provider<AuthSessionManager> authSessionManagerProvider,
            Provider<UISessionDataManagersProvider> dataManagersProvider) {
        return new UISessionManager_Factory(lifecycleProvider, authSessionManagerProvider, dataManagersProvider);
    }

    public static UISessionManager newInstance(Lifecycle lifecycle, AuthSessionManager authSessionManager, UISessionDataManagersProvider dataManagersProvider) {
        return new UISessionManager(lifecycle, authSessionManager, dataManagersProvider);
    }
}

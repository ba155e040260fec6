/*
 * Builds ServerEndpoints in AppModule from preferences and a DomainProvider, both fetched from
 * their providers on each get(); the factory caches neither the inputs nor the result.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.rest.domain.DomainProvider;
import mobi.garlavel.rest.retrofit.ServerEndpoints;
import prefs.Preferences;

public final class ServerEndpointsFactory implements Factory<ServerEndpoints> {
    private final AppModule module;
    private final javax.inject.Provider<Preferences> preferencesProvider;
    /**
     * A javax.inject.Provider yielding a DomainProvider instance, resolved after preferences.
     */
    private final javax.inject.Provider<DomainProvider> domainProvider;

    public ServerEndpointsFactory(AppModule module, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<DomainProvider> domainProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.domainProvider = domainProvider;
    }

    @Override
    public ServerEndpoints get() {
        // Preferences are requested first; if that throws, the domain provider is never called.
        return provideServerEndpoints(module, preferencesProvider.get(), domainProvider.get());
    }

    public static ServerEndpointsFactory create(AppModule module, javax.inject.Provider<Preferences> preferencesProvider, javax.inject.Provider<DomainProvider> domainProvider) {
        return new ServerEndpointsFactory(module, preferencesProvider, domainProvider);
    }

    public static ServerEndpoints provideServerEndpoints(AppModule module, Preferences preferences, DomainProvider domainProvider) {
        // A null ServerEndpoints from provideServerEndpoints becomes NullPointerException, so
        // callers always get an instance.
        return Preconditions.checkNotNullFromProvides(module.provideServerEndpoints(preferences, domainProvider));
    }
}

package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mobi.garlavel.rest.domain.DomainProvider;
import mobi.garlavel.rest.retrofit.ServerEndpoints;
import prefs.Preferences;

/**
 * Endpoints are built from preferences plus the DomainProvider; both must be available when this
 * runs.
 */
public final class ServerEndpointsFactory implements Factory<ServerEndpoints> {
    public static ServerEndpoints provideServerEndpoints(AppModule module, Preferences preferences, DomainProvider domainProvider) {
        return Preconditions.d(module.provideServerEndpoints(preferences, domainProvider));
    }
}

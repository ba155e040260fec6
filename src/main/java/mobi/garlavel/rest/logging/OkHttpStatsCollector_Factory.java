/*
 * Dagger factory for OkHttpStatsCollector that holds providers for its three dependencies: the app
 * settings facade, the connectivity monitor and the app features helper. get() takes one value
 * from each provider and hands them to newInstance, which calls the constructor, so every get()
 * builds a new collector.
 */
package mobi.garlavel.rest.logging;

import javax.inject.Provider;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;

import dagger.internal.Factory;

public final class OkHttpStatsCollector_Factory implements Factory<OkHttpStatsCollector> {
    /**
     * Providers stay unresolved until get(), so the dependencies are fetched when a collector is
     * built, not when the factory is created.
     */
    private final Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider;
    private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

    public OkHttpStatsCollector_Factory(
            Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider
    ) {
        this.appSettingsManagerFacadeProvider = appSettingsManagerFacadeProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    @Override
    public OkHttpStatsCollector get() {
        // Arguments go in the order of the constructor's parameters, and the providers are queried
        // in that order too.
        return newInstance(
                appSettingsManagerFacadeProvider.get(),
                connectivityMonitorProvider.get(),
                appFeaturesHelperProvider.get()
        );
    }

    /**
     * Builds the same factory as the public constructor, through a static method.
     */
    public static OkHttpStatsCollector_Factory create(
            Provider<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
            Provider<ConnectivityMonitor> connectivityMonitorProvider,
            Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider
    ) {
        return new OkHttpStatsCollector_Factory(
                appSettingsManagerFacadeProvider,
                connectivityMonitorProvider,
                appFeaturesHelperProvider
        );
    }

    /**
     * Builds a collector from values the caller already holds, with no providers involved.
     */
    public static OkHttpStatsCollector newInstance(
            AppSettingsManagerFacade appSettingsManagerFacade,
            ConnectivityMonitor connectivityMonitor,
            GarlaVelAppFeaturesHelper appFeaturesHelper
    ) {
        return new OkHttpStatsCollector(
                appSettingsManagerFacade,
                connectivityMonitor,
                appFeaturesHelper
        );
    }
}

package mobi.garlavel.rest.logging;

import j20.a_2;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import app.experiments.AppFeaturesHelper;

import v70.AppSettingsManagerFacade;

import yz.c_2;

/**
 * Holds providers rather than instances, so the three dependencies are fetched only when get()
 * runs.
 */
public final class OkHttpStatsCollector_Factory implements c_2<OkHttpStatsCollector> {
    private final a_2<AppSettingsManagerFacade> appSettingsManagerFacadeProvider;
    private final a_2<ConnectivityMonitor> connectivityMonitorProvider;
    private final a_2<AppFeaturesHelper> appFeaturesHelperProvider;

    public OkHttpStatsCollector_Factory(
            a_2<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
            a_2<ConnectivityMonitor> connectivityMonitorProvider,
            a_2<AppFeaturesHelper> appFeaturesHelperProvider
    ) {
        this.appSettingsManagerFacadeProvider = appSettingsManagerFacadeProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.appFeaturesHelperProvider = appFeaturesHelperProvider;
    }

    /**
     * Each call fetches all three dependencies anew and returns a new collector. No instance is
     * shared between calls.
     */
    @Override
    public OkHttpStatsCollector get() {
        return newInstance(
                appSettingsManagerFacadeProvider.get(),
                connectivityMonitorProvider.get(),
                appFeaturesHelperProvider.get()
        );
    }

    public static OkHttpStatsCollector_Factory create(
            a_2<AppSettingsManagerFacade> appSettingsManagerFacadeProvider,
            a_2<ConnectivityMonitor> connectivityMonitorProvider,
            a_2<AppFeaturesHelper> appFeaturesHelperProvider
    ) {
        return new OkHttpStatsCollector_Factory(
                appSettingsManagerFacadeProvider,
                connectivityMonitorProvider,
                appFeaturesHelperProvider
        );
    }

    /**
     * Argument order must follow the OkHttpStatsCollector constructor: settings facade,
     * connectivity monitor, feature helper. All three types differ, so a swap fails to compile.
     */
    public static OkHttpStatsCollector newInstance(
            AppSettingsManagerFacade appSettingsManagerFacade,
            ConnectivityMonitor connectivityMonitor,
            AppFeaturesHelper appFeaturesHelper
    ) {
        return new OkHttpStatsCollector(
                appSettingsManagerFacade,
                connectivityMonitor,
                appFeaturesHelper
        );
    }
}

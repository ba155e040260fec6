/*
 * Builds a ConnectivityMonitor through AppModule.provideConnectivity. get() fetches the Context
 * and ConnectivityManager on every call but defers telephony. The monitor can therefore be created
 * without touching the telephony service, which is looked up only if the monitor opens its handle.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

public final class ConnectivityProvider implements dagger.internal.Factory<ConnectivityMonitor> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ConnectivityManager> managerProvider;
    /**
     * Deferred: the first get() on the Lazy handed to the module calls this Provider, and later
     * calls reuse that TelephonyManager for the same monitor.
     */
    private final javax.inject.Provider<TelephonyManager> telephonyManagerProvider;

    public ConnectivityProvider(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ConnectivityManager> managerProvider, javax.inject.Provider<TelephonyManager> telephonyManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.telephonyManagerProvider = telephonyManagerProvider;
    }

    @Override
    public ConnectivityMonitor get() {
        // Left-to-right evaluation resolves Context before ConnectivityManager. Both happen on
        // every factory call, and a new Lazy is made each time.
        return provideConnectivity(module, contextProvider.get(), managerProvider.get(), dagger.internal.DoubleCheck.lazy(telephonyManagerProvider));
    }

    public static ConnectivityProvider create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ConnectivityManager> managerProvider, javax.inject.Provider<TelephonyManager> telephonyManagerProvider) {
        return new ConnectivityProvider(module, contextProvider, managerProvider, telephonyManagerProvider);
    }


    /**
     * TelephonyManager stays an dagger.Lazy and is passed on without get(). Context and
     * ConnectivityManager are passed directly.
     */
    public static ConnectivityMonitor provideConnectivity(
            AppModule module,
            Context context,
            ConnectivityManager manager,
            dagger.Lazy<TelephonyManager> telephonyManager
    ) {
        // A null monitor from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConnectivity(context, manager, telephonyManager));
    }
}

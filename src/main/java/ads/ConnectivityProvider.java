package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

public final class ConnectivityProvider implements yz.c_2<ConnectivityMonitor> {

    /**
     * TelephonyManager stays an xz.a_2 and is passed on without get(). Context and
     * ConnectivityManager are passed directly.
     */
    public static ConnectivityMonitor provideConnectivity(
            AppModule module,
            Context context,
            ConnectivityManager manager,
            xz.a_2<TelephonyManager> telephonyManager
    ) {
        return yz.e_2.d(module.provideConnectivity(context, manager, telephonyManager));
    }
}

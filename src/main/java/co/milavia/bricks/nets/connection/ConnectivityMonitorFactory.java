/*
 * Builds a ConnectivityMonitor from the given system services. Each call makes a new monitor, and
 * each monitor tries to register its own default-network callback.
 */
package co.milavia.bricks.nets.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import dagger.Lazy;

public final class ConnectivityMonitorFactory {

	private ConnectivityMonitorFactory() {
	}

	/**
	 * A monitor of the device's default network.
	 */
	@NonNull
	public static ConnectivityMonitor getConnectivityMonitor(@NonNull Context context,
															 @NonNull ConnectivityManager connectivityManager,
															 @NonNull Lazy<TelephonyManager> telephonyManager) {
		return new ConnectivityMonitor(context, connectivityManager, telephonyManager);
	}
}

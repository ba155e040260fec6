/*
 * Tracks whether the device's default network offers internet access, and names its transport. A
 * BehaviorSubject holds the last known state. It is seeded from a direct read in the constructor
 * and updated by a default-network callback when that can be registered. Each isActive call
 * re-reads the state and publishes it if it differs. getNetworkName and getNetworkConnectionType
 * read the capabilities afresh on every call.
 */
package co.milavia.bricks.nets.connection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Watches the default network: whether one is up, and of which kind ("wifi", "cellular",
 * "ethernet", ..., with the mobile generation for cellular). Observers get the current state at
 * once and every change after it.
 */
public class ConnectivityMonitor {

	public static final String NETWORK_NONE = "none";
	public static final String NETWORK_WIFI = "wifi";
	public static final String NETWORK_CELLULAR = "cellular";
	public static final String NETWORK_ETHERNET = "ethernet";
	public static final String NETWORK_OTHER = "other";

	private final ConnectivityManager connectivityManager;
	/**
	 * Lazy, so the TelephonyManager is fetched only when a cellular network's generation is asked
	 * for.
	 */
	private final Lazy<TelephonyManager> telephonyManager;
	private final BehaviorSubject<Boolean> activeSubject;

	@SuppressLint("MissingPermission")
	public ConnectivityMonitor(@NonNull Context context, @NonNull ConnectivityManager connectivityManager,
							   @NonNull Lazy<TelephonyManager> telephonyManager) {
		this.connectivityManager = connectivityManager;
		this.telephonyManager = telephonyManager;
		// Seeded before the callback is registered, so observers always get a value first, even
		// when registration fails.
		this.activeSubject = BehaviorSubject.createDefault(readActive());
		try {
			connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(@NonNull Network network) {
					// Sets true without checking the internet capability of the new network.
					activeSubject.onNext(true);
				}

				@Override
				public void onLost(@NonNull Network network) {
					// Re-reads instead of pushing false, so the state follows whatever
					// getActiveNetwork reports after the loss.
					activeSubject.onNext(readActive());
				}
			});
		} catch (SecurityException | IllegalArgumentException e) {
			// Without the permission the state is read on every isActive call instead.
		}
	}

	@SuppressLint("MissingPermission")
	@Nullable
	private NetworkCapabilities capabilities() {
		try {
			Network network = connectivityManager.getActiveNetwork();
			// Both no active network and a SecurityException give null, which readActive treats as
			// inactive and getNetworkName as "none".
			return network != null ? connectivityManager.getNetworkCapabilities(network) : null;
		} catch (SecurityException e) {
			return null;
		}
	}

	private boolean readActive() {
		NetworkCapabilities capabilities = capabilities();
		return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
	}

	public boolean isActive() {
		boolean active = readActive();
		Boolean last = activeSubject.getValue();
		// Publishes only on a change, so polling isActive does not flood observers.
		if (last == null || last != active) {
			activeSubject.onNext(active);
		}
		return active;
	}

	/**
	 * The current state first, then each change.
	 */
	public Observable<Boolean> isActiveToObservable() {
		// Drops repeats, for example two onAvailable calls in a row.
		return activeSubject.distinctUntilChanged();
	}

	/**
	 * The kind of the default network, or "none".
	 */
	@NonNull
	public String getNetworkName() {
		NetworkCapabilities capabilities = capabilities();
		if (capabilities == null) {
			return NETWORK_NONE;
		}
		// For a network with several transports the order decides: wifi wins over cellular, and
		// cellular over ethernet.
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
			return NETWORK_WIFI;
		}
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
			return NETWORK_CELLULAR;
		}
		if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
			return NETWORK_ETHERNET;
		}
		return NETWORK_OTHER;
	}

	/**
	 * Like getNetworkName, with the mobile generation for cellular ("cellular_4g").
	 */
	@NonNull
	@SuppressLint("MissingPermission")
	public String getNetworkConnectionType() {
		String name = getNetworkName();
		if (!NETWORK_CELLULAR.equals(name)) {
			return name;
		}
		int type;
		try {
			// Without the phone-state permission the SecurityException yields plain "cellular".
			type = telephonyManager.get().getDataNetworkType();
		} catch (SecurityException e) {
			return name;
		}
		switch (type) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return name + "_2g";
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return name + "_3g";
			case TelephonyManager.NETWORK_TYPE_LTE:
				return name + "_4g";
			case TelephonyManager.NETWORK_TYPE_NR:
				return name + "_5g";
			// Unlisted types, such as an unknown one, return "cellular" with no suffix.
			default:
				return name;
		}
	}
}

package co.`milavia`.bricks.ads.network

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject

/**
 * The device's connection as the ad SDK reports it with its requests: whether a network is up and
 * the name of its type ("WIFI", "MOBILE", ...).
 */
class MoPubConnectionInfoProvider @Inject constructor(
    private val context: Context,
) {
    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val isConnected: Boolean
        get() = connectivityManager?.activeNetworkInfo?.isConnected == true

    val connectionType: String?
        get() = connectivityManager?.activeNetworkInfo?.typeName
}

package mobi.garlavel.gallery.ml.state.connection

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor

/**
 * Reports Wi-Fi or cellular from the current default network; any other network is not reported.
 */
class ImplClientConnectionProvider(
    private val connectivityMonitor: ConnectivityMonitor
) : ClientConnectionProvider {

    override fun provideConnectionType(): FeedConnectionType? =
        when (connectivityMonitor.networkName) {
            ConnectivityMonitor.NETWORK_WIFI -> FeedConnectionType.WIFI
            ConnectivityMonitor.NETWORK_CELLULAR -> FeedConnectionType.CELLULAR
            else -> null
        }
}

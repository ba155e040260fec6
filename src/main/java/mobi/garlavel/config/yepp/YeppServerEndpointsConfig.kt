/*
 * Holds the fixed base URLs of one variant's API, geo-IP, event and log servers.
 */
package mobi.garlavel.config.yepp

import mobi.garlavel.config.ServerEndpointsConfig

/**
 * The class is open for subclassing, every URL ends with a slash, and the API URL carries a
 * version path segment.
 */
open class YeppServerEndpointsConfig : ServerEndpointsConfig {
    private val apiServerUrl = "https://api.clips.example/v4/"
    private val geoIpServerUrl = "https://geoip.clips.example/"
    private val dwhServerUrl = "https://events.clips.example/"
    private val logsServerUrl = "https://logs.clips.example/"

    override val API_SERVER_URL = apiServerUrl
    override val GEO_IP_SERVER_URL = geoIpServerUrl
    override val DWH_SERVER_URL = dwhServerUrl
    override val LOGS_SERVER_URL = logsServerUrl
}

/*
 * Holds fixed server base URLs for the API, geo-IP lookup, DWH events, logs and chat permalinks;
 * the class is open, so a subclass can override any of them.
 */
package mobi.garlavel.config.garlavel

import mobi.garlavel.config.ServerEndpointsConfig

open class GarlaVelServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL = "https://api.memesite-mobile.example/v4/"
    override val GEO_IP_SERVER_URL = "http://geoip.memesite.example/"
    override val DWH_SERVER_URL = "https://events.memesite.example/"
    override val LOGS_SERVER_URL = "https://logs.memesite.example/"
    /**
     * Unlike the other values, this one carries no scheme.
     */
    override val CHAT_PERMALINK_URL = "memesite.example/c/"
}

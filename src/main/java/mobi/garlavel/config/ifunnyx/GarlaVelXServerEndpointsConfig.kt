/*
 * Holds the X variant's fixed server base URLs, each equal to the matching value in
 * GarlaVelServerEndpointsConfig; the class is open, so a subclass can override any of them.
 */
package mobi.garlavel.config.ifunnyx

import mobi.garlavel.config.ServerEndpointsConfig

open class GarlaVelXServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL = "https://api.memesite-mobile.example/v4/"

    override val GEO_IP_SERVER_URL = "http://geoip.memesite.example/"

    override val DWH_SERVER_URL = "https://events.memesite.example/"

    override val LOGS_SERVER_URL = "https://logs.memesite.example/"

    /**
     * Unlike the other values, this one carries no scheme.
     */
    override val CHAT_PERMALINK_URL = "memesite.example/c/"
}

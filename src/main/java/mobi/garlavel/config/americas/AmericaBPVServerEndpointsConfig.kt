/*
 * Fixed server URLs for the americasBPV project. It overrides every member of
 * ServerEndpointsConfig, including the chat permalink, so the failing default is never reached.
 */
package mobi.garlavel.config.americas

import mobi.garlavel.config.ServerEndpointsConfig

class AmericaBPVServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL: String = "https://api.photoboard.example/v4/"

    /**
     * Unlike the other URLs, this one has no scheme; it is a host-and-path prefix.
     */
    override val CHAT_PERMALINK_URL: String = "photoboard.example/c/"

    override val DWH_SERVER_URL: String = "https://events.photoboard.example/"

    override val GEO_IP_SERVER_URL: String = "https://geoip.photoboard.example/"

    override val LOGS_SERVER_URL: String = "https://logs.photoboard.example/"
}

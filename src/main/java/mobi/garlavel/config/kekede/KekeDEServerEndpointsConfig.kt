/*
 * Holds the four base URLs for the first site; each ends in a slash, and the API base includes a
 * version path.
 */
package mobi.garlavel.config.kekede

import mobi.garlavel.config.ServerEndpointsConfig

class KekeDEServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL = "https://api.jokesite-one.example/v4/"
    override val DWH_SERVER_URL = "https://events.jokesite-one.example/"
    override val GEO_IP_SERVER_URL = "https://geoip.jokesite-one.example/"
    override val LOGS_SERVER_URL = "https://logs.jokesite-one.example/"
}

/*
 * Holds the four base URLs for the second site; each ends in a slash, and the API base includes a
 * version path.
 */
package mobi.garlavel.config.memes99

import mobi.garlavel.config.ServerEndpointsConfig

class Memes99ServerEndpointsConfig : ServerEndpointsConfig {
    override val API_SERVER_URL = "https://api.jokesite-two.example/v4/"
    override val DWH_SERVER_URL = "https://events.jokesite-two.example/"
    override val GEO_IP_SERVER_URL = "https://geoip.jokesite-two.example/"
    override val LOGS_SERVER_URL = "https://logs.jokesite-two.example/"
}

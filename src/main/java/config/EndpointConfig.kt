package config

import ads.config.CacheKeyNames

class EndpointConfig : CacheKeyNames {

    private val apiUrl = "https://api.sampleapp.example/v4/"
    private val geoIpUrl = "https://geoip.sampleapp.example/"
    private val eventsUrl = "https://events.sampleapp.example/"

    /**
     * Each key getter returns one of the URLs above, and all three end with a slash.
     */
    override val hostKey: String
        get() = geoIpUrl

    override val pathKey: String
        get() = eventsUrl

    override val idKey: String
        get() = apiUrl
}

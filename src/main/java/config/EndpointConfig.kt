package config

import ads.config.CacheKeyNames

class EndpointConfig : CacheKeyNames {

    private val apiUrl = "https://api.sampleapp.example/v4/"
    private val geoIpUrl = "https://geoip.sampleapp.example/"
    private val eventsUrl = "https://events.sampleapp.example/"

    /**
     * Each server URL getter returns one of the URLs above, and all three end with a slash.
     */
    override val geoIpServerUrl: String
        get() = geoIpUrl

    override val dwhServerUrl: String
        get() = eventsUrl

    override val apiServerUrl: String
        get() = apiUrl
}

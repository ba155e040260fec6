/*
 * Holds the fixed backend base URLs, and because the class is open a subclass can override any of
 * them.
 */
package app.config

import ads.config.CacheKeyNames

open class DefaultApiUrls : CacheKeyNames {
    override val apiServerUrl = "https://api.backend.example/v4/"
    override val geoIpServerUrl = "https://api.backend.example/"
    override val dwhServerUrl = "https://api.backend.example/dwh/"
}

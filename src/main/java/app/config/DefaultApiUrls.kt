package app.config

import ads.config.CacheKeyNames

/**
 * Open, so a subclass can override single hosts. AppConfig uses this class directly.
 */
open class DefaultApiUrls : CacheKeyNames {
    override val idKey = "https://api.backend.example/v4/"
    override val hostKey = "https://api.backend.example/"
    override val pathKey = "https://api.backend.example/dwh/"
}

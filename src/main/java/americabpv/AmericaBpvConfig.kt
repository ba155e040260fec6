/*
 * Supplies one build flavor's fixed settings through FeatureConfig: identity strings, legal and
 * help links, server base URLs and feature flags. Every value is a constant, and each of the four
 * region-based providers ignores its region argument, so every region code gets the same string.
 */
package americabpv

import ads.config.CacheKeyNames
import ads.config.FeatureConfig
import ads.config.RegionCodeResolver
import ads.config.RegionUrlProvider
import ads.config.RegionUrlResolver
import mobi.garlavel.international.domain.RegionCode

/**
 * The AMERICA_BPV flavor. It serves the USA only.
 */
object AmericaBpvConfig : FeatureConfig {

    /**
     * The doubled backslash leaves one backslash before the dot, the form a regular expression
     * needs to match a literal dot; tabNames holds the same string.
     */
    override val supportedLanguages: List<String> = listOf("photoboard\\.example")

    override val tabNames: List<String> = listOf("photoboard\\.example")

    override val packageName: String = "mobi.garlavel"
    override val clientId: String = "PhotoBoard"
    override val site: String = "photoboard.example"
    override val projectId: String = "8"
    override val tosUrl: String = "https://photoboard.example/app/terms"
    override val inappPrivacyUrl: String = "https://photoboard.example/docs/privacy_for_inapp"
    override val guidelinesUrl: String? = "https://photoboard.example/docs/webguidelines"
    /**
     * Null, unlike the other links, so anything reading faqUrl has to handle a missing FAQ link.
     */
    override val faqUrl: String? = null
    override val defaultCountryCode: String = "1"

    /**
     * One name for every region.
     */
    override val appNameProvider: RegionUrlProvider = RegionUrlProvider { _ -> "PhotoBoard" }

    override val regionLabelProvider: RegionCodeResolver = RegionCodeResolver { _ -> "PhotoBoard" }

    override val userAgent: RegionUrlResolver = RegionUrlResolver { _ -> "PhotoBoard" }

    override val chatPermalinkProvider: (RegionCode?) -> String = { _ -> "photoboard.example/c/" }

    override val apiUrls: CacheKeyNames = object : CacheKeyNames {
        override val apiServerUrl = "https://api.photoboard.example/v4/"
        override val geoIpServerUrl = "https://geoip.photoboard.example/"
        override val dwhServerUrl = "https://events.photoboard.example/"
    }

    override val isFeatureZ = false
    override val isFeatureX2 = false
    override val isDebugBuild = false
}

/*
 * Supplies the fixed values of one build flavor through FeatureConfig: identifiers, page links,
 * server base URLs and flags are all constants. Each region-keyed provider ignores the region it
 * is handed and returns the same text, so no setting here varies by region.
 */
package garlavelx

import ads.config.CacheKeyNames
import ads.config.FeatureConfig
import ads.config.RegionCodeResolver
import ads.config.RegionUrlProvider
import ads.config.RegionUrlResolver
import mobi.garlavel.international.domain.RegionCode

/**
 * The GARLAVEL_X flavor. It serves the USA only.
 */
object AppXConfig : FeatureConfig {

    /**
     * These entries are regular expressions: the doubled backslash in the Kotlin literal yields
     * one backslash, so the dot matches only a literal dot.
     */
    override val supportedLanguages: List<String> = listOf("memesite\\.example")

    override val tabNames: List<String> = listOf("memesite\\.example")

    override val packageName: String = "mobi.garlavel"
    override val clientId: String = "SampleAppX"
    override val site: String = "memesite.example"
    override val projectId: String = "1001"
    override val tosUrl: String = "https://memesite.example/app/terms-x"
    override val inappPrivacyUrl: String = "https://memesite.example/app/privacy-x"
    override val guidelinesUrl: String? = "https://memesite.example/docs/guidelines"
    override val faqUrl: String? = "https://memesite.example/docs/faq-x/?android"
    override val defaultCountryCode: String = "1"

    /**
     * One name for every region.
     */
    override val appNameProvider: RegionUrlProvider = RegionUrlProvider { _ -> "SampleAppX" }

    /**
     * Like the app name provider, the region label and user agent resolvers discard the region
     * argument.
     */
    override val regionLabelProvider: RegionCodeResolver = RegionCodeResolver { _ -> "SampleAppX" }

    override val userAgent: RegionUrlResolver = RegionUrlResolver { _ -> "SampleAppX" }

    /**
     * Returns a prefix with no scheme, ending in a slash, for any region or null.
     */
    override val chatPermalinkProvider: (RegionCode?) -> String = { _ -> "memesite.example/c/" }

    override val apiUrls: CacheKeyNames = object : CacheKeyNames {
        override val apiServerUrl = "https://api.memesite-mobile.example/v4/"
        override val geoIpServerUrl = "http://geoip.memesite.example/"
        override val dwhServerUrl = "https://events.memesite.example/"
    }

    override val isFeatureZ = true
    override val isFeatureX2 = true
    /**
     * A constant for this flavor, whatever build type is compiled.
     */
    override val isDebugBuild = false
}

/*
 * Supplies fixed values for every setting of the feature config: one package, client, site and
 * project, legal links, a default country code and the API servers. All three region-keyed
 * providers ignore their argument and return the same app name. The language and tab-name lists
 * each hold one regex-escaped pattern of the site domain.
 */
package idp

import ads.config.CacheKeyNames
import ads.config.FeatureConfig
import ads.config.RegionCodeResolver
import ads.config.RegionUrlProvider
import ads.config.RegionUrlResolver

/**
 * The IDP flavor.
 */
object IdpConfig : FeatureConfig {

    override val supportedLanguages: List<String> = listOf("memeapp\\.example")

    override val tabNames: List<String> = listOf("memeapp\\.example")

    override val packageName: String = "mobi.garlavel"
    override val clientId: String = "MemeApp"
    override val site: String = "memeapp.example"
    override val projectId: String = "2"
    override val tosUrl: String = "https://memeapp.example/tos"
    override val inappPrivacyUrl: String = "https://memeapp.example/docs/privacy_for_inapp"
    override val guidelinesUrl: String? = null
    override val faqUrl: String? = null
    override val defaultCountryCode: String = "7"

    /**
     * One name for every region.
     */
    override val appNameProvider: RegionUrlProvider = RegionUrlProvider { _ -> "MemeApp" }

    override val regionLabelProvider: RegionCodeResolver = RegionCodeResolver { _ -> "MemeApp" }

    override val userAgent: RegionUrlResolver = RegionUrlResolver { _ -> "MemeApp" }

    /**
     * Three base URLs, each ending in a slash. The API one also carries an extra path segment.
     */
    override val apiUrls: CacheKeyNames = object : CacheKeyNames {
        override val apiServerUrl = "https://api.memesite-mobile.example/v4/"
        override val geoIpServerUrl = "http://geoip.memesite.example/"
        override val dwhServerUrl = "https://events.memesite.example/"
    }

    override val isFeatureZ = false
    override val isFeatureX2 = false
    override val isDebugBuild = false
}

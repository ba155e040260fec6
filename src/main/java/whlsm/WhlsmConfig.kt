/*
 * A fixed FeatureConfig for one build flavor: each value is a constant set when the object first
 * loads. The three region-keyed providers ignore their argument and return the same name for any
 * region.
 */
package whlsm

import ads.config.CacheKeyNames
import ads.config.FeatureConfig
import ads.config.RegionCodeResolver
import ads.config.RegionUrlProvider
import ads.config.RegionUrlResolver

/**
 * The WHLSM flavor.
 */
object WhlsmConfig : FeatureConfig {

    override val supportedLanguages: List<String> = listOf("memes\\.example")

    override val tabNames: List<String> = listOf("memes\\.example")

    override val packageName: String = "mobi.garlavel"
    override val clientId: String = "Memes"
    override val site: String = "memes.example"
    override val projectId: String = "4"
    override val tosUrl: String = "https://memes.example/app/terms"
    override val inappPrivacyUrl: String = "https://memes.example/docs/privacy_for_inapp"
    /**
     * Both page links are null for this flavor, so code reading them through FeatureConfig must
     * handle the absent value.
     */
    override val guidelinesUrl: String? = null
    override val faqUrl: String? = null
    override val defaultCountryCode: String = "1"

    /**
     * One name for every region.
     */
    override val appNameProvider: RegionUrlProvider = RegionUrlProvider { _ -> "Memes" }

    override val regionLabelProvider: RegionCodeResolver = RegionCodeResolver { _ -> "Memes" }

    override val userAgent: RegionUrlResolver = RegionUrlResolver { _ -> "Memes" }

    /**
     * The server base addresses come as one anonymous object, built once with the config and
     * shared by all readers.
     */
    override val apiUrls: CacheKeyNames = object : CacheKeyNames {
        override val apiServerUrl = "https://api.memesite-mobile.example/v4/"
        override val geoIpServerUrl = "http://geoip.memesite.example/"
        override val dwhServerUrl = "https://events.memesite.example/"
    }

    /**
     * All three switches are off in this flavor.
     */
    override val isFeatureZ = false
    override val isFeatureX2 = false
    override val isDebugBuild = false
}

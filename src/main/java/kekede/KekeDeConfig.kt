/*
 * Fixed values of one build flavor: package, client and project ids, legal page links, server
 * endpoints and feature switches. Every region-based provider ignores its argument and returns the
 * same name.
 */
package kekede

import ads.config.CacheKeyNames
import ads.config.FeatureConfig
import ads.config.RegionCodeResolver
import ads.config.RegionUrlProvider
import ads.config.RegionUrlResolver

/**
 * The KEKE_DE flavor.
 */
object KekeDeConfig : FeatureConfig {

    /**
     * The backslash escapes the dot as in a regular expression, unlike the plain site value.
     */
    override val supportedLanguages: List<String> = listOf("jokesite-one\\.example")

    override val tabNames: List<String> = listOf("jokesite-one\\.example")

    override val packageName: String = "mobi.garlavel"
    override val clientId: String = "JokeSite"
    override val site: String = "jokesite-one.example"
    override val projectId: String = "6"
    override val tosUrl: String = "https://jokesite-one.example/app/terms"
    override val inappPrivacyUrl: String = "https://jokesite-one.example/docs/privacy_for_inapp"
    /**
     * This flavor has no guidelines or FAQ page, so both are null.
     */
    override val guidelinesUrl: String? = null
    override val faqUrl: String? = null
    override val defaultCountryCode: String = "49"

    /**
     * One name for every region.
     */
    override val appNameProvider: RegionUrlProvider = RegionUrlProvider { _ -> "JokeSite" }

    override val regionLabelProvider: RegionCodeResolver = RegionCodeResolver { _ -> "JokeSite" }

    override val userAgent: RegionUrlResolver = RegionUrlResolver { _ -> "JokeSite" }

    /**
     * Each endpoint URL ends in a slash, so relative paths can be appended directly.
     */
    override val apiUrls: CacheKeyNames = object : CacheKeyNames {
        override val apiServerUrl = "https://api.jokesite-one.example/v4/"
        override val geoIpServerUrl = "https://geoip.jokesite-one.example/"
        override val dwhServerUrl = "https://events.jokesite-one.example/"
    }

    override val isFeatureZ = false
    override val isFeatureX2 = false
    override val isDebugBuild = false
}

/*
 * Implements FeatureConfig as a singleton whose settings are all fixed literals: private fields
 * hold the values and every public getter returns one of them, so nothing changes at runtime. The
 * resolver fields wrap constant strings in single-method interface lambdas, and apiUrls hands out
 * one EndpointConfig built at initialization.
 */
package config

import ads.config.CacheKeyNames
import ads.config.FeatureConfig
import ads.config.RegionCodeResolver
import ads.config.RegionUrlProvider
import ads.config.RegionUrlResolver
import mobi.garlavel.international.domain.RegionCode

object AppConfig : FeatureConfig {

    /*
     * ===============================
     * DEBUG / FEATURE FLAGS
     * ===============================
     */
    private val debugMode: Boolean = false
    /**
     * Exposed only through isFeatureX2.
     */
    private val skipConsent: Boolean = false
    /**
     * The one flag exposed through a getter that FeatureConfig does not declare,
     * isTrackingEnabled.
     */
    private val trackingEnabled: Boolean = true

    /*
     * ===============================
     * BRANDING / LABELS
     * ===============================
     */
    private val brandLabel: String = "Sample"
    private val packageNameValue: String = "example.sampleapp"
    private val siteDomain: String = "sampleapp.example"

    /*
     * ===============================
     * URLS / LINKS
     * ===============================
     */
    private val guidelinesUrlValue: String? = null
    private val termsUrl: String = "https://sampleapp.example/app/terms"
    /**
     * Null here, so faqUrl reports no FAQ link to callers.
     */
    private val faqUrlValue: String? = null
    private val inappPrivacyUrlValue: String = "https://sampleapp.example/docs/privacy_for_inapp"

    /**
     * Getters without backing fields read their private values at call time, so they may refer to
     * fields declared further down.
     */
    override val guidelinesUrl: String? get() = guidelinesUrlValue
    override val appNameProvider: RegionUrlProvider get() = regionNameResolver
    override val faqUrl: String? get() = faqUrlValue
    /**
     * Returns allowedDomains, a different list instance from the one supportedLanguages returns
     * even though both hold the same string.
     */
    override val tabNames: List<String> get() = allowedDomains
    override val inappPrivacyUrl: String get() = inappPrivacyUrlValue
    override val apiUrls: CacheKeyNames get() = endpoints
    override val projectId: String get() = appId
    override val site: String get() = siteDomain
    override val clientId: String get() = brandName
    override val isDebugBuild: Boolean get() = analyticsEnabled
    override val tosUrl: String get() = termsUrl
    override val packageName: String get() = packageNameValue
    override val supportedLanguages: List<String> get() = domains
    val isTrackingEnabled: Boolean get() = trackingEnabled
    override val defaultCountryCode: String get() = dialingCode
    override val regionLabelProvider: RegionCodeResolver get() = brandResolver
    override val isFeatureX2: Boolean get() = skipConsent
    override val isFeatureZ: Boolean get() = debugMode
    override val userAgent: RegionUrlResolver get() = userAgentProvider

    /*
     * ===============================
     * DATA
     * ===============================
     */
    private val brandName: String = brandLabel
    private val appId: String = "6"
    private val dialingCode: String = "49"
    private val analyticsEnabled: Boolean = true

    private val target: List<RegionCode> = listOf(RegionCode.GERMANY)
    /**
     * The doubled backslash leaves one in the value, so it reads sampleapp\.example with the dot
     * escaped as in a regular expression.
     */
    private val domains: List<String> = listOf("sampleapp\\.example")
    /**
     * Built once when the object initializes, so apiUrls returns the same instance on every
     * access.
     */
    private val endpoints: CacheKeyNames = EndpointConfig()
    private val allowedDomains: List<String> = listOf("sampleapp\\.example")

    /*
     * ===============================
     * RESOLVERS (MATCH FeatureConfig)
     * ===============================
     */

    private val regionNameResolver: RegionUrlProvider =
        RegionUrlProvider { "SampleDE" }

    /**
     * Returns the same fixed string on every call.
     */
    private val brandResolver: RegionCodeResolver =
        RegionCodeResolver { "SampleX" }

    private val userAgentProvider: RegionUrlResolver =
        RegionUrlResolver { "SampleX" }
}

/*
 * Supplies the app's fixed FeatureConfig values: identifiers, document URLs, locale and country
 * defaults, backend URLs from DefaultApiUrls, and constant feature switches. The region providers
 * pick names from a Region's regionCode and read FeatureFlags for unmatched codes on every call.
 * Their results can therefore change at run time, while the singleton's other values stay fixed.
 */
package app.config

import ads.config.CacheKeyNames
import ads.config.FeatureConfig
import ads.config.RegionCodeResolver
import ads.config.RegionUrlProvider
import ads.config.RegionUrlResolver

import flags.FeatureFlags

import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region

object AppConfig : FeatureConfig {

    private val regionCodes: List<RegionCode> = listOf(RegionCode.USA, RegionCode.BRAZIL)

    /**
     * The backslashes make each dot literal when the string is used as a regular expression, and
     * tabNames uses the same escaping.
     */
    override val supportedLanguages: List<String> = listOf("app\\.example")

    override val tabNames: List<String> = listOf(
        "app\\.example",
        "br\\.app\\.example",
        "other\\.example",
    )

    override val packageName: String = "mobi.garlavel"
    override val clientId: String = "SampleApp"
    override val site: String = "app.example"
    override val projectId: String = "1"
    override val tosUrl: String = "https://app.example/docs/tos"
    override val inappPrivacyUrl: String = "https://app.example/docs/privacy_for_inapp"
    override val guidelinesUrl: String = "https://app.example/docs/guidelines"
    override val faqUrl: String = "https://app.example/docs/faq/?android"
    private val supportEmail: String = "support@app.example"
    override val defaultLocale: String = "YOUR_APP_ID"
    override val emptyText: String = "EXAMPLECORP"
    override val defaultCountryCode: String = "1"
    /**
     * Accepts every region except Brazil, including a null region, because null?.regionCode is
     * null and so differs from BRAZIL.
     */
    override val regionFilter: (Region?) -> Boolean = { region ->
        region?.regionCode != RegionCode.BRAZIL
    }

    // Region-specific providers
    override val appNameProvider: RegionUrlProvider = RegionUrlProvider { region ->
        when (region?.regionCode) {
            // A null region or any code other than BRAZIL and USA falls to the else branch, which
            // reads FeatureFlags.isBrazilFallbackEnabled() on each call.
            RegionCode.BRAZIL -> "SampleAppAlt"
            RegionCode.USA -> "SampleApp"
            else -> if (FeatureFlags.isBrazilFallbackEnabled()) "SampleAppAlt" else "SampleApp"
        }
    }

    /**
     * Unlike appNameProvider, only UNKNOWN gets the flag-based fallback here. A null region yields
     * null, and any other code makes error() throw IllegalStateException.
     */
    override val regionLabelProvider: RegionCodeResolver = RegionCodeResolver { region ->
        when (region?.regionCode) {
            RegionCode.USA -> "SampleAppPlus"
            RegionCode.BRAZIL -> "SampleAppAlt"
            RegionCode.UNKNOWN -> if (FeatureFlags.isBrazilFallbackEnabled()) "SampleAppAlt" else "SampleAppPlus"
            null -> null
            else -> error("Unsupported region code ${region.regionCode}")
        }
    }

    /**
     * Ignores its region argument and always returns the same permalink prefix.
     */
    override val chatPermalinkProvider: (RegionCode?) -> String = { _ ->
        "app.example/c/"
    }

    override val userAgent: RegionUrlResolver = RegionUrlResolver { _ ->
        "SampleAppPlus"
    }

    /**
     * Created once when the AppConfig object initializes, so every reader shares this one
     * DefaultApiUrls instance.
     */
    override val apiUrls: CacheKeyNames = DefaultApiUrls()

    // Feature flags
    override val isFeatureZ = true
    override val isFeatureV2 = true
    override val isFeatureD = true
    override val isFeatureT2 = true
    override val isFeatureD0 = true
    override val isFeatureC = true
    override val isFeatureW = true
    override val isFeatureX2 = true
    override val isFeatureY = true
    override val isFeatureN = true
    override val isFeatureP0 = true
    override val isDebugBuild = true
    override val isFeatureB0 = true
    override val isFeatureB2 = true
    override val isFeatureS = true
    override val isFeatureE = true
    private val isFlagEnabled = true
}

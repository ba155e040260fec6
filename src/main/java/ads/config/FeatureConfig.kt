/*
 * Declares the per-build configuration contract that each flavor's config object supplies:
 * identifiers, URLs, resolvers, feature flags and small lookup functions. Abstract members must be
 * given by every implementation, while members with getters or bodies carry defaults that an
 * implementation may override. The function-valued properties wrap private helpers, so callers
 * receive a lambda and the helper stays hidden, and each read of such a property builds a new
 * lambda. FeatureRegistry picks one implementation per AppFlavor and exposes it as its config.
 */
package ads.config

import com.gnext.x.R
import device.DeviceUtils
import logging.AppLogger
import logging.LogLevel
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.rest.content.Region
import resources.ResourcesProvider
import theme.ThemeMode

@Suppress("SameReturnValue", "UnusedPrivateMember")

interface FeatureConfig {
    /**
     * These identifiers and URLs are abstract, so every flavor's config must supply them.
     */
    val packageName: String
    val projectId: String
    val site: String
    val inappPrivacyUrl: String
    val defaultCountryCode: String
    val clientId: String
    val tosUrl: String
    val regionLabelProvider: RegionCodeResolver
    val userAgent: RegionUrlResolver

    val appNameProvider: RegionUrlProvider
    /**
     * These default to shared named values. A flavor overrides one only to swap in a different
     * provider set.
     */
    val authProviders: AuthProviders get() = AuthProviders
    val apiUrls: CacheKeyNames
    val nativeAdResources: NativeAdResources get() = DefaultNativeAdResources
    val supportedLanguages: List<String>
    val defaultLocale: String get() = ""
    val emptyText: String get() = ""
    val logLevel: LogLevel get() = LogLevel.DEFAULT

    val adProviders: AdProviders get() = AdProviders
    val splashActivityProvider: SplashActivityProvider get() = SplashActivityProviderImpl

    /**
     * These are nullable, so a flavor may leave these pages absent and callers must handle null.
     */
    val guidelinesUrl: String?
    val faqUrl: String?
    val tabNames: List<String>

    /**
     * This has no default, so every flavor must declare whether it is a debug build.
     */
    val isDebugBuild: Boolean

    /** The Prebid server account the app's bid requests are made under. */
    fun getPrebidAccountId(): String = DeviceUtils.prebidAccountId()

    /**
     * Letter flags with fixed defaults, some of them true. isFeatureX2 and isFeatureZ have no
     * default and must be set by each implementation.
     */
    val isFeatureA: Boolean get() = false
    val isFeatureB: Boolean get() = false
    val isFeatureB0: Boolean get() = false
    val isFeatureB2: Boolean get() = false
    val isFeatureC: Boolean get() = false
    val isFeatureD: Boolean get() = false
    val isFeatureD0: Boolean get() = true
    val isFeatureE: Boolean get() = false
    val isFeatureF: Boolean get() = true
    val isFeatureF0: Boolean get() = false
    val isFeatureG0: Boolean get() = false
    val isFeatureH: Boolean get() = true
    val isFeatureH0: Boolean get() = false
    val isFeatureI: Boolean get() = false
    val isFeatureI2: Boolean get() = true
    val isFeatureK: Boolean get() = true
    val isFeatureK2: Boolean get() = true
    val isFeatureL: Boolean get() = false
    val isFeatureM: Boolean get() = true
    val isFeatureM0: Boolean get() = false
    val isFeatureN: Boolean get() = false
    val isFeatureO: Boolean get() = false
    val isFeatureP0: Boolean get() = false
    val isFeatureR: Boolean get() = false
    val isFeatureR2: Boolean get() = false
    val isFeatureS: Boolean get() = false
    val isFeatureT: Boolean get() = true
    val isFeatureT2: Boolean get() = false
    val isFeatureU: Boolean get() = false
    val isFeatureV: Boolean get() = false
    val isFeatureV2: Boolean get() = false
    val isFeatureW: Boolean get() = false
    val isFeatureX: Boolean get() = true
    val isFeatureX2: Boolean
    val isFeatureY: Boolean get() = false
    val isFeatureZ: Boolean

    val defaultTheme: ThemeMode get() = ThemeMode.DEFAULT

    /**
     * Switches read by the app's features and experiments. Off by default, except ads, sharing
     * to Twitter, the meme experience and the install referrer.
     */
    val isEnabled: Boolean get() = false
    val isNotVariantA: Boolean get() = false
    val isTorveNiaEnabled: Boolean get() = false
    val isMadeWithFunEnabled: Boolean get() = false
    /**
     * The getter uses an object expression, so each read returns a new empty-default BaseConfig.
     * FeatureRegistry.premoderationConfig reads through here.
     */
    val premoderationConfig: BaseConfig get() = object : BaseConfig {}
    fun isOnboardingTermsEnabledByDefault(): Boolean = false
    fun isAdsEnabled(): Boolean = true
    fun isOfflineModeEnabled(): Boolean = false
    fun isDarkThemeEnabled(): Boolean = false
    fun isPremiumFeedEnabled(): Boolean = false
    fun isExperimentalUiEnabled(): Boolean = false
    fun isLikesEnabled(): Boolean = false
    fun isTwitterSharingEnabled(): Boolean = true
    fun isOdnoklassnikiSharingEnabled(): Boolean = false
    fun isVkSharingEnabled(): Boolean = false
    fun isMemeExperienceEnabled(): Boolean = true
    fun isInstallReferrerEnabled(): Boolean = true
    fun isNewAdLoaderEnabled(): Boolean = false
    fun isExtraElementsInVerticalFeedEnabled(): Boolean = false

    /**
     * By default every region code yields an empty string, after a log line that names the current
     * AppFlavor.
     */
    val chatPermalinkProvider: (RegionCode) -> String
        get() = { code -> logMissingChatPermalink(code) }

    private fun logMissingChatPermalink(code: RegionCode): String {
        AppLogger.log("There is no chat permalink for the project: ${AppFlavor.current}")
        return ""
    }

    val chatPermalinkPackage: (RegionCode) -> String
        get() = { code -> getChatPackageName(code) }

    /**
     * For example, RegionCode.BRAZIL gives the brazil package name, and every other code gives the
     * general package name.
     */
    private fun getChatPackageName(code: RegionCode): String {
        val isBrazil = code == RegionCode.BRAZIL
        return when {
            isBrazil -> "co.milavia.chat.garlavel_brazil"
            else -> "co.milavia.chat.garlavel"
        }
    }

    /**
     * Resolves the feed's collective title from string resources through the given provider.
     */
    val collectiveTitleProvider: (ResourcesProvider) -> String
        get() = { source -> getCollectiveTitle(source) }

    private fun getCollectiveTitle(it: ResourcesProvider): String =
        it.getString(R.string.feed_collective_title)

    /**
     * The default filter accepts every region. Because the private helper cannot be overridden, an
     * implementation changes this behaviour by overriding regionFilter itself.
     */
    @Suppress("UNUSED_PARAMETER")
    val regionFilter: (Region) -> Boolean
        get() = { region -> isRegionSupported(region) }

    private fun isRegionSupported(region: Region): Boolean = true
}

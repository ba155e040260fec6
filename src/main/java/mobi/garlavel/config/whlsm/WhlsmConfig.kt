/*
 * Supplies the fixed settings of one app variant as a singleton implementing Config: regions, URL
 * patterns, project id, legal and site links, and feature switches. Most switches are private
 * compile-time constants exposed through overriding getters, so each flag is changed in one place.
 * The endpoint settings are built once when the object initializes, while the region header
 * settings are built only on the first read of regionHeaderConfig. Reading projectHeader always
 * throws, so callers must check isProjectHeaderActual, which is false here, first.
 */
package mobi.garlavel.config.whlsm

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.config.whlsm.WhlsmServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object WhlsmConfig : Config {
    private val endpointsConfig: ServerEndpointsConfig = WhlsmServerEndpointsConfig()
    override val regions: List<RegionCode> = ConfigUtils.regionsWithDebug(
        RegionCode.USA
    )
    /**
     * The backslash escapes the dot for regex matching, so only a literal dot can appear between
     * the two labels.
     */
    override val patternBaseUrls: List<String> = listOf("memes\\.example")
    override val projectId: String = "4"
    private const val fullMemeExperienceEnabled = false
    private const val wizardSubscribeScreenEnabled = false
    private const val projectHeaderActual = false
    /**
     * Kotlin's lazy in its default mode creates the header config once, thread-safely, on first
     * access.
     */
    private val regionHeaderConfigLazy = lazy { WhlsmRegionHeaderConfig() }
    private const val twitterAuthEnabled = false
    private const val appleAuthEnabled = true
    private const val targetingInGdprEnabled = true

    override val instHashTransformationEnabled: Boolean =  true
    override val picturesSubfolder = "WHLSM"
    override val tos = "https://memes.example/app/terms"
    override val inappPrivacy = "https://memes.example/docs/privacy_for_inapp"
    override val site = "memes.example"
    override val guidelines: String? = null
    override val faq: String? = null
    override val defaultCountryCode: String = "1"

    override val projectHeader: String
        get() = throw UnsupportedOperationException("This must not be called in whlsm project")

    override val serverEndpointsConfig: ServerEndpointsConfig
        get() = endpointsConfig

    override val regionHeaderConfig: RegionHeaderConfig
        get() = regionHeaderConfigLazy.value

    override val isFullMemeExperienceEnabled: Boolean
        get() = fullMemeExperienceEnabled

    override val isWizardSubscribeScreenEnabled: Boolean
        get() = wizardSubscribeScreenEnabled

    override val isProjectHeaderActual: Boolean
        get() = projectHeaderActual

    override val isTwitterAuthEnabled: Boolean
        get() = twitterAuthEnabled

    override val isAppleAuthEnabled: Boolean
        get() = appleAuthEnabled

    override val isTargetingInGdprEnabled: Boolean
        get() = targetingInGdprEnabled
}

/*
 * Supplies the fixed settings of another app variant as a singleton implementing Config, shaped
 * like WhlsmConfig: private compile-time flags read back through overriding getters, a region
 * list, URL patterns and legal links. It overrides more members than WhlsmConfig, covering meme
 * experience, user classification, LinkedIn sharing, recommended-by-default, hiding the rate-app
 * item and the like button. The endpoint object is created along with this singleton, whereas the
 * region header config is built once on its first read.
 */
package mobi.garlavel.config.yepp

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object YeppConfig : Config {
    private val endpointsConfig: ServerEndpointsConfig = YeppServerEndpointsConfig()
    override val regions: List<RegionCode> = ConfigUtils.regionsWithDebug(
            RegionCode.USA
    )
    /**
     * The escaped dot keeps the regex from matching an arbitrary character in that position.
     */
    override val patternBaseUrls: List<String> = listOf("clips\\.example")
    override val projectId: String = "17"
    private const val memeExperienceEnabled = false
    private const val fullMemeExperienceEnabled = false
    private const val wizardSubscribeScreenEnabled = false
    private const val userClassificationEnabled = false
    private const val projectHeaderActual = false
    private val regionHeaderConfigLazy = lazy { YeppRegionHeaderConfig() }
    private const val twitterAuthEnabled = false
    private const val appleAuthEnabled = true
    private const val targetingInGdprEnabled = true
    private const val linkedInSharingEnabled = false

    override val instHashTransformationEnabled: Boolean =  true
    override val picturesSubfolder = "yepp"
    override val tos = "https://clips.example/app/terms"
    override val inappPrivacy = "https://clips.example/app/privacy"
    override val site = "https://clips.example/"
    override val guidelines = "https://clips.example/docs/webguidelines"
    override val faq: String? = null
    override val defaultCountryCode: String = "1"
    override val recommendedByDefault: Boolean = true
    override val hideRateAppItem: Boolean = true

    /**
     * This getter always throws, and isProjectHeaderActual is false, so callers must read that
     * flag before touching this property.
     */
    override val projectHeader: String
        get() = throw UnsupportedOperationException("This must not be called in ifn project")

    override val serverEndpointsConfig: ServerEndpointsConfig
        get() = endpointsConfig

    override val regionHeaderConfig: RegionHeaderConfig
        get() = regionHeaderConfigLazy.value

    override val isMemeExperienceEnabled: Boolean
        get() = memeExperienceEnabled

    override val isFullMemeExperienceEnabled: Boolean
        get() = fullMemeExperienceEnabled

    override val isWizardSubscribeScreenEnabled: Boolean
        get() = wizardSubscribeScreenEnabled

    override val isUserClassificationEnabled: Boolean
        get() = userClassificationEnabled

    override val isProjectHeaderActual: Boolean
        get() = projectHeaderActual

    override val isTwitterAuthEnabled: Boolean
        get() = twitterAuthEnabled

    override val isAppleAuthEnabled: Boolean
        get() = appleAuthEnabled

    override val isTargetingInGdprEnabled: Boolean
        get() = targetingInGdprEnabled

    override val isLinkedInSharingEnabled: Boolean
        get() = linkedInSharingEnabled

    /**
     * This value is set directly as an override rather than through a private constant, unlike the
     * flags above.
     */
    override val likeButtonEnabled: Boolean = false
}

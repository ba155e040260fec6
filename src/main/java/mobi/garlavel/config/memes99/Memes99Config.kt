/*
 * Supplies the Config values for the US build of the second joke site, in the same shape as the
 * Keke config but overriding more feature flags, such as the like button, rate-app hiding,
 * recommended-by-default and the invite element. As there, projectHeader always throws and
 * isProjectHeaderActual is false, so the flag must be checked first. The endpoints object is built
 * with the config, and the header config is built lazily on first read and then cached.
 */
package mobi.garlavel.config.memes99

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object Memes99Config : Config {
    override val serverEndpointsConfig: ServerEndpointsConfig = Memes99ServerEndpointsConfig()
    override val faq: String? = null
    override val isMemeExperienceEnabled = false
    override val isFullMemeExperienceEnabled: Boolean = false
    override val isWizardSubscribeScreenEnabled: Boolean = false
    override val guidelines: String = "https://jokesite-two.example/docs/webguidelines"
    override val likeButtonEnabled: Boolean = true
    override val recommendedByDefault: Boolean = true
    override val hideRateAppItem: Boolean = true
    override val isUserClassificationEnabled: Boolean = false
    override val isLinkedInSharingEnabled: Boolean = false
    override val isTargetingInGdprEnabled = true
    override val regions = ConfigUtils.regionsWithDebug(RegionCode.USA)
    /**
     * The escaped dot makes this regex match only a literal dot in the host.
     */
    override val patternBaseUrls: List<String> = listOf(
        "jokesite-two\\.example"
    )

    override val inappPrivacy: String = "https://jokesite-two.example/app/privacy"
    override val isProjectHeaderActual = false
    override val projectHeader: String
        get() = throw UnsupportedOperationException("This must not be called in 99memes project")
    /**
     * Built on first access; Kotlin's default lazy is synchronized, so threads that read it at the
     * same time get one shared instance.
     */
    override val regionHeaderConfig: RegionHeaderConfig
            by lazy { Memes99HeaderConfig() }
    override val isTwitterAuthEnabled = false
    override val isAppleAuthEnabled = true
    override val projectId = "16"
    override val instHashTransformationEnabled = true
    override val picturesSubfolder = "memes99"
    override val tos = "https://jokesite-two.example/app/terms"
    /**
     * Unlike the Keke config's bare host, this value holds a scheme and a trailing slash, so code
     * reading site must handle both forms.
     */
    override val site = "https://jokesite-two.example/"
    override val defaultCountryCode = "1"
    override val inviteFriendElementEnabled = true
}

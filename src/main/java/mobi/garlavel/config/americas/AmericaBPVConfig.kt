/*
 * Configuration for the americasBPV project: site links, feature flags, server endpoints and the
 * regions, with USA as the base region. Most values are constants fixed when the object is
 * initialised. regionHeaderConfig is built lazily on its first read and then reused. newChatsRealm
 * is a function rather than a plain string, though here it ignores its argument. Reading
 * projectHeader always throws, and isProjectHeaderActual is false here.
 */
package mobi.garlavel.config.americas

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object AmericaBPVConfig : Config {

    /**
     * Lazy, so AmericaBPVHeaderConfig is created only on the first read of regionHeaderConfig, and
     * later reads return that same instance.
     */
    private val regionHeaderConfigLazy: Lazy<RegionHeaderConfig> = lazy { AmericaBPVHeaderConfig() }

    override val serverEndpointsConfig: ServerEndpointsConfig = AmericaBPVServerEndpointsConfig()
    override val regions: List<RegionCode> = ConfigUtils.regionsWithDebug(RegionCode.USA)

    /**
     * The escaped dot makes this a regex pattern, so it matches only a literal dot in the host.
     */
    override val patternBaseUrls: List<String> =
        listOf("photoboard\\.example")

    override val projectId: String = "8"

    override val instHashTransformationEnabled: Boolean = true
    override val picturesSubfolder: String = "americasbestpics"
    override val isTargetingInGdprEnabled: Boolean = true
    override val tos: String = "https://photoboard.example/app/terms"
    override val inappPrivacy: String = "https://photoboard.example/docs/privacy_for_inapp"
    override val site: String = "photoboard.example"
    override val guidelines: String = "https://photoboard.example/docs/webguidelines"
    /**
     * This project has no FAQ link, so the value is null rather than a URL.
     */
    override val faq: String? = null
    override val isProjectHeaderActual: Boolean = false
    override val isTwitterAuthEnabled: Boolean = false
    override val isAppleAuthEnabled: Boolean = true
    override val defaultCountryCode: String = "1"
    override val likeButtonEnabled: Boolean = true
    override val isFullMemeExperienceEnabled: Boolean = false
    override val isWizardSubscribeScreenEnabled: Boolean = false
    override val isUserClassificationEnabled: Boolean = false
    override val regionHeaderConfig: RegionHeaderConfig
        get() = regionHeaderConfigLazy.value
    /**
     * Returns the same realm for every region code, including null.
     */
    override val newChatsRealm: (RegionCode?) -> String
        get() = { "co.milavia.chat.abpv" }
    /**
     * This is a getter, so every read throws rather than returning a stored value.
     */
    override val projectHeader: String
        get() = throw UnsupportedOperationException("This must not be called in americasBPV project")
    override val featuredCollectiveTabsInMenuEnabled: Boolean
        get() = true
    override val inviteFriendElementEnabled: Boolean
        get() = true
}

/*
 * Supplies one fixed set of app settings through the Config interface: feature flags, legal and
 * help links, the region list, accepted site URL patterns and the project id. Endpoint URLs come
 * from a GarlaVelServerEndpointsConfig created along with the object, while the region header
 * config is built only when first read.
 */
package mobi.garlavel.config.garlavel

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object GarlaVelConfig : Config {

    override val isProjectHeaderActual = false

    override val serverEndpointsConfig: ServerEndpointsConfig = GarlaVelServerEndpointsConfig()

    override val regions = ConfigUtils.regionsWithDebug(RegionCode.USA, RegionCode.BRAZIL, RegionCode.UNKNOWN)

    /**
     * Entries are regular expressions, so each dot is escaped: memesite\.example matches the
     * literal host memesite.example but not memesiteXexample.
     */
    override val patternBaseUrls = listOf(
        "memesite\\.example",
        "br\\.memesite\\.example"
    )

    override val projectId = "1"

    /**
     * Reading this always throws UnsupportedOperationException, which fits isProjectHeaderActual
     * being false above.
     */
    override val projectHeader: String
        get() = throw UnsupportedOperationException("This must not be called in ifn project")

    override val picturesSubfolder = "garlaVel"
    override val isExploreEnabled = true
    override val isFullMemeExperienceEnabled = true
    override val isWizardSubscribeScreenEnabled = true
    override val isTargetingInGdprEnabled = true
    override val tos = "https://memesite.example/docs/tos"
    override val inappPrivacy = "https://memesite.example/docs/privacy_for_inapp"
    override val site = "memesite.example"
    override val guidelines: String? = "https://memesite.example/docs/guidelines"
    override val faq: String? = "https://memesite.example/docs/faq/?android"
    override val supportEmail: String? = "support@memesite.example"
    /**
     * The lazy delegate creates the header config on first access and hands back that same
     * instance on every later read.
     */
    override val regionHeaderConfig: RegionHeaderConfig by lazy {
        GarlaVelRegionHeaderConfig()
    }
    override val isTwitterAuthEnabled = true
    override val isAppleAuthEnabled = true
    override val isMadeWithFunEnabled = true
    override val isGarlaVelXTransitionEnabled = true
    override val isMainPageExploreEnabledByConfig = false
    override val defaultCountryCode = "1"
}

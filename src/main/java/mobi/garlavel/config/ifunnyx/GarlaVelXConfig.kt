/*
 * Supplies the X variant of the app settings through Config, with a narrower setup than
 * GarlaVelConfig: only USA is passed to regionsWithDebug, there is one site pattern, the project
 * id is 1001, Twitter and Apple sign-in are off, and its legal and FAQ links differ. Endpoints
 * come from GarlaVelXServerEndpointsConfig, and the region header config is built lazily on first
 * read.
 */
package mobi.garlavel.config.ifunnyx

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object GarlaVelXConfig : Config {
    override val isProjectHeaderActual = false

    override val isTwitterAuthEnabled = false

    override val isAppleAuthEnabled = false

    override val serverEndpointsConfig: ServerEndpointsConfig = GarlaVelXServerEndpointsConfig()

    override val regions = ConfigUtils.regionsWithDebug(RegionCode.USA)

    override val patternBaseUrls = listOf(
        "memesite\\.example"
    )

    override val projectId = "1001"

    /**
     * Reading it always throws UnsupportedOperationException, which fits isProjectHeaderActual
     * being false.
     */
    override val projectHeader: String
        get() = throw UnsupportedOperationException("This must not be called in ifn project")

    override val picturesSubfolder = "garlaVelX"

    override val isExploreEnabled = true

    override val isFullMemeExperienceEnabled = true

    override val isWizardSubscribeScreenEnabled = true

    override val isTargetingInGdprEnabled = true

    override val tos = "https://memesite.example/app/terms-x"

    override val inappPrivacy = "https://memesite.example/app/privacy-x"

    override val site = "memesite.example"

    /**
     * guidelines, faq and supportEmail are typed here as non-null String, narrower than the
     * String? declared in GarlaVelConfig; Kotlin allows a val override to narrow its type this
     * way.
     */
    override val guidelines = "https://memesite.example/docs/guidelines"

    override val faq = "https://memesite.example/docs/faq-x/?android"

    override val supportEmail = "support@memesite.example"

    override val regionHeaderConfig: RegionHeaderConfig by lazy {
        GarlaVelXRegionHeaderConfig()
    }

    override val isVerticalFeedV2EnabledByConfig = false

    override val isMadeWithFunEnabled = true

    override val instHashTransformationEnabled = true

    override val inAppEnabledByConfig = false

    override val defaultCountryCode: String = "1"
}

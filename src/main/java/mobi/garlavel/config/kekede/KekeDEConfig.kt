/*
 * Supplies the Config values for the German build of the first joke site: feature flags, legal and
 * site URLs, project ID and region list. Endpoints are created once with the object, while the
 * region header config is built lazily on first read and then cached. Callers must check
 * isProjectHeaderActual, which is false, before reading projectHeader, because that getter always
 * throws.
 */
package mobi.garlavel.config.kekede

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.RegionHeaderConfig
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object KekeDEConfig : Config {

    override val serverEndpointsConfig: ServerEndpointsConfig = KekeDEServerEndpointsConfig()
    override val faq: String? = null
    override val guidelines: String? = null
    override val isFullMemeExperienceEnabled = false
    override val isWizardSubscribeScreenEnabled = false
    override val isTargetingInGdprEnabled = true
    override val regions = ConfigUtils.regionsWithDebug(RegionCode.GERMANY)
    /**
     * Entries are regex fragments: the doubled backslash leaves one backslash in the string, so
     * the dot matches only a literal dot.
     */
    override val patternBaseUrls: List<String> = listOf(
        "jokesite-one\\.example"
    )

    override val inappPrivacy = "https://jokesite-one.example/docs/privacy_for_inapp"
    override val isProjectHeaderActual = false
    override val projectHeader: String
        get() = throw UnsupportedOperationException("This must not be called in keke project")
    override val regionHeaderConfig: RegionHeaderConfig
            by lazy { KekeDERegionHeaderConfig() }
    override val isTwitterAuthEnabled = false
    override val isAppleAuthEnabled = true
    override val projectId = "6"
    override val instHashTransformationEnabled = true
    override val picturesSubfolder = "Keke"
    override val tos = "https://jokesite-one.example/app/terms"
    /**
     * A bare host with no scheme or trailing slash.
     */
    override val site = "jokesite-one.example"
    override val defaultCountryCode = "49"
}

/*
 * Holds the fixed settings for one project, including its regions, web links, project header
 * values, auth-provider and UI feature switches, and a region header config. Most values are
 * constants, but the custom getters rebuild their result on each read.
 */
package mobi.garlavel.config.idp

import mobi.garlavel.config.Config
import mobi.garlavel.config.ConfigUtils
import mobi.garlavel.config.ServerEndpointsConfig
import mobi.garlavel.international.domain.RegionCode

object IdpConfig : Config {
	override val regions = ConfigUtils.regionsWithDebug(RegionCode.RUSSIA)
	override val picturesSubfolder = "idaprikol"

	override val serverEndpointsConfig: ServerEndpointsConfig = IdpServerEndpointsConfig()

	/**
	 * The doubled backslash leaves a single backslash in the string, so when read as a regex the
	 * dot matches only a literal dot.
	 */
	override val patternBaseUrls = listOf("memeapp\\.example")

	override val defaultCountryCode = "7"

	override val faq: String? = null

	override val guidelines: String? = null

	override val tos = "https://memeapp.example/tos"

	override val inappPrivacy = "https://memeapp.example/docs/privacy_for_inapp"

	override val site = "memeapp.example"
	override val projectId = "2"
	override val projectHeader = "memeapp.example:PROJECT_ID_PLACEHOLDER"
	override val isProjectHeaderActual = true

	/**
	 * The getter returns a new lambda on every read; the lambda ignores its region argument, null
	 * included, and always gives the same realm string.
	 */
	override val newChatsRealm get() = { _: RegionCode? -> "co.milavia.chat.garlavel_russia" }

	override val isUserClassificationEnabled = false
	override val isTargetingInGdprEnabled = true
	override val isTwitterAuthEnabled = false
	override val isAppleAuthEnabled = true
	override val isOdnoklassnikiEnabled = true
	override val isVkEnabled = true

	override val isNeedToTrashformInstallationForOldUsers get() = false

	override val isWizardSubscribeScreenEnabled = false

	override val isFullMemeExperienceEnabled = true

	override val instHashTransformationEnabled = true

	/**
	 * Built by lazy on first access, with that first build synchronized by default, then reused on
	 * later reads.
	 */
	override val regionHeaderConfig: IdpRegionHeaderConfig by lazy { IdpRegionHeaderConfig() }
}

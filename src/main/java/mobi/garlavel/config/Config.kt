/*
 * Describes the settings each project build supplies: object groups for ads, resources and auth,
 * endpoint and header settings, legal and help URLs, and a long set of feature flags. Members with
 * a getter give a default that an implementing object may override, while members without one must
 * be provided by every implementation. ConfigProvider returns one implementing object per project,
 * so all of these values are read from that single instance.
 */
package mobi.garlavel.config

import mobi.garlavel.international.domain.RegionCode

interface Config {

    /**
     * Defaults hand back shared singleton objects, so every config that keeps this default returns
     * the same ProjectAds instance.
     */
    val ads: ProjectAds
        get() = ProjectAds

    val resources: ProjectR
        get() = ProjectRImpl

    val regionHeaderConfig: RegionHeaderConfig

    val auth: ProjectAuth
        get() = ProjectAuth

    val serverEndpointsConfig: ServerEndpointsConfig

    val projectHeader: String

    val isProjectHeaderActual: Boolean

    val site: String

    val guidelines: String?

    val faq: String?

    val tos: String

    val inappPrivacy: String

    val isCCPARequestEnabled: Boolean
        get() = true

    val isGDPRRequestEnabled: Boolean
        get() = true

    val isTwitterSharingEnabled: Boolean
        get() = true

    val isFullMemeExperienceEnabled: Boolean

    val isMemeExperienceEnabled: Boolean
        get() = true

    val isTwitterAuthEnabled: Boolean

    val isAppleAuthEnabled: Boolean

    val isOdnoklassnikiEnabled: Boolean
        get() = false

    val isVkEnabled: Boolean
        get() = false

    val regions: List<RegionCode>

    val patternBaseUrls: List<String>

    val recommendedByDefault: Boolean
        get() = false

    val isUserClassificationEnabled: Boolean
        get() = true

    val inAppEnabledByConfig: Boolean
        get() = true

    val likeButtonEnabled: Boolean
        get() = false

    val isMadeWithFunEnabled: Boolean
        get() = false

    val hideRateAppItem: Boolean
        get() = false

    val hideSupportFAQItem: Boolean
        get() = false

    val instHashTransformationEnabled: Boolean
        get() = false

    val isLinkedInSharingEnabled: Boolean
        get() = true

    val featuredCollectiveTabsInMenuEnabled: Boolean
        get() = false

    val inviteFriendElementEnabled: Boolean
        get() = false

    val asyncFirstPrivacyRequest: Boolean
        get() = false

    val isExploreEnabled: Boolean
        get() = false

    val isWizardSubscribeScreenEnabled: Boolean

    val isVerticalFeedV2EnabledByConfig: Boolean
        get() = true

    val isTargetingInGdprEnabled: Boolean

    val isNeedToTrashformInstallationForOldUsers: Boolean
        get() = true

    val isMainPageExploreEnabledByConfig: Boolean
        get() = true

    val isGarlaVelXTransitionEnabled: Boolean
        get() = false

    val picturesSubfolder: String

    /**
     * Returns a function rather than a string, so the realm is picked per region at call time:
     * RegionCode.BRAZIL maps to the brazil realm, and any other region, or null, maps to the
     * general one.
     */
    val newChatsRealm: (RegionCode?) -> String
        get() = {
            when (it) {
                RegionCode.BRAZIL -> "co.milavia.chat.garlavel_brazil"
                else -> "co.milavia.chat.garlavel"
            }
        }

    /**
     * Null by default, so callers must handle a project with no support address.
     */
    val supportEmail: String?
        get() = null

    val projectId: String

    val defaultCountryCode: String
}

/*
 * Configures a menu channels section: trending and recent toggles, a trending limit, an onboarding
 * video and a map-card flag.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class MenuChannelsExperiment : BaseExperiment(
    name = "2024_05_16_new_menu_with_channels_android",
    variants = variantsOne()
) {

    val isTrendingChannelsEnabled by parameter("show_trending_channels", true)
    val isRecentChannelsEnabled by parameter("show_recent_channels", false)
    val trendingChannelsLimit by parameter("menu_channels_limit_max", 20L)
    val onboardingVideoUrl by parameter("onboarding_video_url", "")
    /**
     * Key map_in_menu defaults to true, and this property reports that value as disabled.
     */
    val isMapCardInMenuDisabled by parameter("map_in_menu", true)

    val isNotVariantA: Boolean
        get() = !isVariantA()
}

package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Featured and collective move to menu tabs.
 */
open class FeaturedCollectiveTabsInMenu : GarlaVelExperiment("2020_featured_collective_tabs_in_menu") {
    fun isFeaturedCollectiveTabsInMenuEnabled(): Boolean = isVariantB
}

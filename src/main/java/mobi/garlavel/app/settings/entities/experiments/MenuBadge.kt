package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * The menu button gets a badge.
 */
open class MenuBadge : GarlaVelExperiment("2020_12_01_menu_badge") {
    fun isMenuBadgeEnabled(): Boolean = isVariantB
}

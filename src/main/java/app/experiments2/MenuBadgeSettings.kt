/*
 * Single-flag experiment; isVariantBEnabled simply forwards isVariantB() from the base.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class MenuBadgeSettings : ExperimentSettings(
    name = "2020_12_01_menu_badge"
) {
    fun isVariantBEnabled() = isVariantB()
}

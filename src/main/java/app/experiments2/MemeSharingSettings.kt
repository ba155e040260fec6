/*
 * Single-flag experiment; isVariantBEnabled simply forwards isVariantB() from the base.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class MemeSharingSettings : ExperimentSettings(
    name = "2021_03_01_add_meme_from_sharing"
) {
    fun isVariantBEnabled() = isVariantB()
}

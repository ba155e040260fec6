/*
 * Turns colored nicks on only for users assigned variant B of this experiment.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperimentSettings

class ColoredNickSettings : BaseExperimentSettings(
    name = "2019_03_22_in_app_colored_nick_android"
) {
    val isColoredNickEnabled: Boolean get() = isVariantB()
}

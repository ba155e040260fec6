package mobi.garlavel.app.ab.params

import mobi.garlavel.app.ab.ABExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Disables the app shortcut for installs younger than disabledInterval days.
 */
open class DisableShortcut : GarlaVelExperiment(ABExperimentNames.DISABLE_SHORTCUT) {
    val disabledInterval: Long by parameter("disabled_interval", 7L)
}

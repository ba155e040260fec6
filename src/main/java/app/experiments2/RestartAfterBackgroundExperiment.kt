/*
 * Holds a restart delay in seconds, 600 by default (ten minutes), and whether variant B is
 * assigned.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.ExperimentSettings

class RestartAfterBackgroundExperiment : ExperimentSettings("2022_06_10_restart_after_background") {

    val restartDelaySec: Long by parameter("restart_delay", default = 600L)

    val isVariantBEnabled get() = isVariantB()

    companion object
}

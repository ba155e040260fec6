/*
 * Chooses which of two experiment configs supplies the icon times and passes each time getter on
 * to it. The choice is made again on every call.
 */
package app.meltano

import app.experiments.ExperimentSettings

internal class IconTimeResolver(private val appExperimentsHelper: ExperimentSettings) {

    // The ABPV experiment's timings take precedence whenever it is enabled.
    private fun selectIconTimeConfig(): IconTimeConfig {
        // Nothing is cached here, so a change in the ABPV experiment's state applies from the next
        // getter call.
        return if (appExperimentsHelper.dynamicIconChangeAbpvExperiment.isExpEnabled()) {
            appExperimentsHelper.dynamicIconChangeAbpvExperiment
        } else {
            // This config is returned even when its own experiment is off, so callers can check
            // isIconTimeExpEnabled first.
            appExperimentsHelper.dynamicIconChangeExperiment
        }
    }

    fun defaultIconTimeMin(): Long {
        return selectIconTimeConfig().defaultIconTimeMin
    }

    fun firstIconTimeMin(): Long {
        return selectIconTimeConfig().firstIconTimeMin
    }

    fun secondIconTimeMin(): Long {
        return selectIconTimeConfig().secondIconTimeMin
    }

    fun thirdIconTimeMin(): Long {
        return selectIconTimeConfig().thirdIconTimeMin
    }

    /**
     * True if either experiment is on. For example, with ABPV off and the other on, this returns
     * true and the getters read the other config.
     */
    fun isIconTimeExpEnabled(): Boolean {
        return appExperimentsHelper.dynamicIconChangeAbpvExperiment.isExpEnabled()
                || appExperimentsHelper.dynamicIconChangeExperiment.isExpEnabled()
    }
}

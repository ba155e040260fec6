/*
 * Reports whether the fix-duplicates-activity experiment is on, reading the settings again on
 * every access.
 */
package fragment.builders

import app.experiments.ExperimentSettings

class ExperimentGate(private val appExperimentsHelper: ExperimentSettings) {
    val isExperimentEnabled: Boolean
        get() = appExperimentsHelper.fixDuplicatesActivityExperiment.isExpEnabled()
}

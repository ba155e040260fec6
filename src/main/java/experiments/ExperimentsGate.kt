/*
 * Reports whether the deeplinkInFeatured experiment in ExperimentSettings is enabled.
 */
package experiments

import app.experiments.ExperimentSettings

class ExperimentsGate(private val appExperimentsHelper: ExperimentSettings) {
    fun isFeatureEnabled() = appExperimentsHelper.deeplinkInFeatured.isEnabled()
}

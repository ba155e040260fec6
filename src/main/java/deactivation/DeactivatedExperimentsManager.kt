package deactivation

import app.analytics.AnalyticsEventReporter
import app.experiments.ExperimentSettings
import javax.inject.Inject
import mobi.garlavel.app.settings.entities.BaseExperiment

/**
 * Reports the experiments that the backend lists as switched off (list_exp_deactivated, names
 * separated by commas) with the variant this user had in each. Only while the user is outside
 * variant A of the deactivation experiment; names the app does not know are skipped.
 */
class DeactivatedExperimentsManager @Inject constructor(
    private val appExperimentsHelper: ExperimentSettings,
    private val analyticsEventReporter: AnalyticsEventReporter,
) {

    fun sync() {
        val settings = appExperimentsHelper.disabledExperiments
        if (!settings.isNotVariantA) return
        val experiments = appExperimentsHelper.getSettingsByName()
        settings.deactivatedExperiments.split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { name ->
                val experiment = experiments[name] as? BaseExperiment ?: return@forEach
                analyticsEventReporter.trackExperimentDeactivated(name, experiment.variant)
            }
    }
}

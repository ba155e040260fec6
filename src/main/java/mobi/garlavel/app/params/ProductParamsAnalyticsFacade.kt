/*
 * Sends analytics events recording where experiment or feature parameters came from. Each tracker
 * lowercases its label to build the event name, for example "experiments_params_swap_source", and
 * attaches the caller's source as a "source" string.
 */
package mobi.garlavel.app.params

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event

@Singleton
class ProductParamsAnalyticsFacade @Inject constructor(
) {
    fun trackExperimentsSource(source: String) {
        val nameEvent =
            String.format("%s_params_swap_source", "Experiments".lowercase(Locale.US))
        AnalyticsWrapper.log(Event(nameEvent) {
            it.putString("source", source)
        })
    }

    fun trackFeaturesSource(source: String) {
        val nameEvent = String.format("%s_params_swap_source", "Features".lowercase(Locale.US))
        AnalyticsWrapper.log(Event(nameEvent) {
            it.putString("source", source)
        })
    }

    /**
     * These hold the same labels that the tracking methods lowercase into event names.
     */
    companion object {
        const val FEATURES_TAG: String = "Features"
        const val EXPERIMENTS_TAG: String = "Experiments"
    }
}

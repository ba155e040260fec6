/*
 * Stops the backend time-to-start gap once both the features source and the experiments source
 * have delivered their first static settings. They may arrive in either order.
 */
package mobi.garlavel.app.controllers

import kotlin.properties.Delegates
import mobi.garlavel.analytics.time.TimeGapType
import mobi.garlavel.analytics.time.TimeToStartController
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade

class FeaturesAndExperimentsTimerController(
    private val featuresManager: AppSettingsManagerFacade,
    private val experimentsManager: AppSettingsManagerFacade
) {
    /**
     * The observable callback runs on every assignment. The timer is stopped only on the
     * assignment that finds both flags true.
     */
    private val featuresDoneProperty = Delegates.observable(false) { _, _, _ -> stopTimerIfDone() }
    private var featuresDone by featuresDoneProperty

    private val experimentsDoneProperty = Delegates.observable(false) { _, _, _ -> stopTimerIfDone() }
    private var experimentsDone by experimentsDoneProperty

    private fun stopTimerIfDone() {
        if (experimentsDone && featuresDone) {
            TimeToStartController.get().stopIfNeeded(TimeGapType.BACKEND)
        }
    }

    fun requestStart() {
        // take(1) reacts only to the first emission. The returned subscription is not kept.
        featuresManager.staticAppSettings.take(1).subscribe { featuresDone = true }
        experimentsManager.staticAppSettings.take(1).subscribe { experimentsDone = true }
    }
}

package experimentanalytics

import co.`milavia`.app_settings.entities.RawAppSetting
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager

/**
 * Gathers the experiments as they are now, for the analytics to report the ones the user is in:
 * those the app declares, and those the backend sent that the app does not know.
 */
class ExperimentsAnalytics @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val unknownABExperimentsManager: UnknownABExperimentsManager
) {

    fun collectExperiments(): Collection<RawAppSetting> =
        appExperimentsHelper.getSettings().values.map { it.rawAppSetting } + unknownABExperimentsManager.fetch()
}

package mobi.garlavel.app.settings.facade.logger

import javax.inject.Inject

/**
 * Logs the app settings of the experiments; no setting has its updates logged by name.
 */
class ExperimentAppSettingsLogger @Inject constructor() : AppSettingsLogger("AppSettingsExperiments") {
    override val updateSettingsNames: Array<String> = emptyArray()
}

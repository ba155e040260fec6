package mobi.garlavel.app.settings.facade.logger

import javax.inject.Inject

/**
 * Logs the app settings of the features; no setting has its updates logged by name.
 */
class FeatureAppSettingsLogger @Inject constructor() : AppSettingsLogger("AppSettingsFeatures") {
    override val updateSettingsNames: Array<String> = emptyArray()
}

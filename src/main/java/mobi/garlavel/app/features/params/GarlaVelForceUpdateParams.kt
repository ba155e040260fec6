package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Forced update: where the update is found.
 */
class GarlaVelForceUpdateParams : GarlaVelTypedAppSetting("force_update_android") {
    val url by parameter("url", "")
}

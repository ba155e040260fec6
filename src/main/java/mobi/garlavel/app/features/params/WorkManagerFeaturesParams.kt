package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Background work through the work manager.
 */
class WorkManagerFeaturesParams : GarlaVelTypedAppSetting("work_manager_features") {
    /**
     * Whether scheduled work waits for a connected network.
     */
    val constraintsEnabled by parameter("constraints_enabled", true)
}

/*
 * Reads a numeric update_type parameter with a default of 0 and converts it to an UpdateType on
 * every getUpdateType() call.
 */
package mobi.garlavel.app.features.params

import appupdates.UpdateType
import mobi.garlavel.app.settings.entities.FeatureParams

class InAppUpdates : FeatureParams(
    name = "in_app_updates_android"
) {
    private val _updateType by parameter(UPDATE_TYPE, 0L)

    fun getUpdateType(): UpdateType = UpdateType.fromValue(_updateType)

    companion object {
        private const val UPDATE_TYPE = "update_type"
    }
}

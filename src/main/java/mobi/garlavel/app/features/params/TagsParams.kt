package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * How many tags a content can have.
 */
class TagsParams : GarlaVelTypedAppSetting("tags_android") {
    val limit by parameter("limit", 10L)
}

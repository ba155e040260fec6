package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * How long a push waits for its image, in milliseconds.
 */
class PushImageLoadTimeout : GarlaVelTypedAppSetting("push_image_load_timeout") {
    val timeout by parameter("timeout", 5000L)
}

package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Banner mediation of the in-house ad SDK, and the largest ad image it loads (0 when the backend
 * gives none).
 */
class InHouseMediationParams : GarlaVelTypedAppSetting("inhouse_mediation") {
    val maxImageSize by parameter("max_image_size", 0L)
}

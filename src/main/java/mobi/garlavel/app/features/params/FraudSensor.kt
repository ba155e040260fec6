/*
 * Declares a feature that is enabled at construction and exposes one string parameter, clientId,
 * read under the client_id key.
 */
package mobi.garlavel.app.features.params

import lanmelia.LanmeLiaFeature
import mobi.garlavel.app.settings.entities.FeatureParams

class FraudSensor : FeatureParams(
    name = LanmeLiaFeature.fraudSensor(),
    isEnabled = true
) {
    val clientId: String by parameter(CLIENT_ID, DEFAULT_CLIENT_ID)

    companion object {
        private const val CLIENT_ID = "client_id"
        private const val DEFAULT_CLIENT_ID = "YOUR_FRAUD_SENSOR_CLIENT_ID"
    }
}

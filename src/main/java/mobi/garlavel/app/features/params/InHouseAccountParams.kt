package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The app's account in the in-house ad SDK.
 */
class InHouseAccountParams : GarlaVelTypedAppSetting("inhouse_account") {
    val accountId by parameter("account_id", "")
}

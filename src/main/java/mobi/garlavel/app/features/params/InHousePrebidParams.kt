package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Prebid in the in-house ad SDK; only_for_prebid leaves every other demand source out.
 */
class InHousePrebidParams : GarlaVelTypedAppSetting("inhouse_prebid") {
    val isOnlyForPrebid by parameter("only_for_prebid", false)
}

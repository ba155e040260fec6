package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * MRAID creatives in the in-house ad SDK and the MRAID versions it announces, as one string.
 */
class InHouseMraidParams : GarlaVelTypedAppSetting("inhouse_mraid") {
    val mraidVersions by parameter("mraid_versions", "")
}

package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Pinned memes in a profile.
 */
class PinnedMemesParams : GarlaVelTypedAppSetting("pinned_memes") {
    val maxMemes by parameter("max_memes", 3L)
}

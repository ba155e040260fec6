package mobi.garlavel.ads

import javax.inject.Inject
import mobi.garlavel.app.controllers.SoundController

/**
 * Tells the ad SDK whether video ads may play with sound: they follow the app's sound switch.
 */
class MoPubSoundStateProvider @Inject constructor(
    private val soundController: SoundController,
) {
    val isSoundEnabled: Boolean
        get() = soundController.isSoundEnabled
}

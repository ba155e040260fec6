package nsfw

import app.experiments.ExperimentSettings
import javax.inject.Inject

/**
 * Tells whether hiding unsafe content is on for this user, which makes its setting show.
 */
class HideNsfwManager @Inject constructor(private val experimentSettings: ExperimentSettings) {

    fun isEnabled(): Boolean = experimentSettings.hideNsfw.isNotVariantA
}

package mobi.garlavel.gallery.ml.state.sound

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * Whether the sound state goes into the client state (the ML sound experiment).
 */
class MlSoundStateCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {
    val isMlSoundStateSendingEnabled: Boolean
        get() = appExperimentsHelper.mlSoundEnabledFeature.isExperimentEnabled()
}

package mobi.garlavel.social.share.video.model

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.rest.content.GarlaVel

/**
 * Videos can be saved to the device while the save video experiment is on.
 */
class SaveContentCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun canSaveVideo(content: GarlaVel): Boolean =
        content.isVideoContent && appExperimentsHelper.saveVideo.isExperimentEnabled()
}

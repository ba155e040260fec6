package mobi.garlavel.social.share.studio

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion

/**
 * The share sheet offers making a meme while the add meme from sharing experiment is on.
 */
class AddMemeFromSharingCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    fun canAddMemeFromSharing(): Boolean = appExperimentsHelper.addMemeFromSharing.isExperimentEnabled()
}

/*
 * Answers whether Snapchat sharing is on by asking the experiment helper; the class keeps no state
 * of its own.
 */
package mobi.garlavel.social.share.actions.snapchat

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.FragmentScope

/**
 * Sharing to Snapchat is offered while its experiment is on.
 */
@FragmentScope
class SnapchatSharingCriterion @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {

    /**
     * Read again on each call, not cached.
     */
    fun isSnapchatSharingEnabled(): Boolean = appExperimentsHelper.snapchatSharing.isExperimentEnabled()
}

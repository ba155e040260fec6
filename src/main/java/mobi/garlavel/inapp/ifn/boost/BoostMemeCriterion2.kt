/*
 * Decides whether the boost action can be used on a piece of content, and whether it should be
 * shown.
 */
package mobi.garlavel.inapp.ifn.boost

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.rest.content.GarlaVel
import javax.inject.Inject

class BoostMemeCriterion2 @Inject constructor(
        private val inAppManager: InAppManager,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : InAppBoostMemeCriterion {

    /**
     * Usable only when the purchase manager is ready, transactions are enabled and the content can
     * be boosted.
     */
    override fun isBoostMemeActionEnabled(content: GarlaVel): Boolean =
            inAppManager.isReady() && inAppManager.isTransactionsEnabled() && content.canBeBoosted

    /**
     * Showing builds on isBoostMemeActionEnabled, so the action is never shown when it cannot be
     * used; the inAppBoostMeme2 experiment flag must also be on.
     */
    override fun needToShowBoostMemeAction(content: GarlaVel): Boolean =
            isBoostMemeActionEnabled(content) && appExperimentsHelper.inAppBoostMeme2.isInAppBoostMeme2Enabled

    /**
     * Ignores the content and returns false for every input.
     */
    override fun isContentOfOtherUser(content: GarlaVel): Boolean = false
}

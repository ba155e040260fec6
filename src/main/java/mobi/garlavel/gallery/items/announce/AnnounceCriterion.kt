/*
 * Decides, from an experiment flag and two other criteria, whether a collective announce is
 * available.
 */
package mobi.garlavel.gallery.items.announce

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

@GalleryScope
class AnnounceCriterion @Inject constructor(
    private val hideCollectiveCriterion: HideCollectiveCriterion,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : Criterion {
    /**
     * True only if the onboarding experiment is enabled, the collective is not hidden and the
     * vertical feed is off; && short-circuits, so later checks are skipped once one fails.
     */
    fun hasCollectiveAnnounce(): Boolean = appExperimentsHelper.markAllAsReadOnBoarding.isMarkAllAsReadOnboardingEnabled
            && !hideCollectiveCriterion.isCollectiveHidden
            && !verticalFeedCriterion.isVerticalFeedEnabled
}

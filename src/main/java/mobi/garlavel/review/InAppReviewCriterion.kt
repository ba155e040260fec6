/*
 * Decides whether an in-app review is due: the store reviews experiment must be enabled, the cold
 * start count in Prefs must reach the experiment's threshold, and the experiment's delay must have
 * passed since the last recorded viewing.
 */
package mobi.garlavel.review

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.experiments.StoreReviewsExperiment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class InAppReviewCriterion @Inject constructor(private val prefs: Prefs,
                                               private val appExperimentsHelper: GarlaVelAppExperimentsHelper) {

    private val storeReviewsExperiment: StoreReviewsExperiment
        get() = appExperimentsHelper.storeReviewsExperiment

    private fun isEligibleForReview(prefs: Prefs): Boolean =
        prefs.getLong(
            "mobi.garlavel.app.Prefs.PREF_APP_COLD_START_COUNT",
            0L
        ) >= storeReviewsExperiment.firstRunRate &&
                System.currentTimeMillis() >
                /**
                 * With no recorded viewing the default is -1, so for a 3-day delay the bar is
                 * 259,199,999 ms, which any current clock passes.
                 */
                prefs.getLong(
                    "mobi.garlavel.app.Prefs.PREF_LAST_IN_APP_REVIEW_VIEWED",
                    -1L
                ) + runDelayMillis

    private val runDelayMillis: Long
        get() = TimeUnit.DAYS.toMillis(storeReviewsExperiment.runDelayDays)

    val isNeedShowInAppReview: Boolean
        get() = storeReviewsExperiment.isStoreReviewsEnabled() && isEligibleForReview(prefs)
}

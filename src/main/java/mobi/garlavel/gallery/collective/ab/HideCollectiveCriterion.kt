/*
 * Reports whether the collective is hidden, chosen by the experiment's hide type: a day or week
 * window measured from the stored first-launch time, or only until the second-launch marker
 * exists.
 */
package mobi.garlavel.gallery.collective.ab

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

@Singleton
class HideCollectiveCriterion @Inject constructor(
        private val prefs: Prefs,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    private val isFirstLaunch: Boolean
        get() = !prefs.has("pref.second_launch")

    /**
     * True while now is before first launch plus period; with no stored first launch the -1
     * default puts the deadline near the epoch, so the result is false.
     */
    private fun isWithinPeriodSinceFirstLaunch(period: Long): Boolean {
        val firstLaunch = prefs.getLong("pref.first_launch", -1L)
        return System.currentTimeMillis() < firstLaunch + period
    }

    val isCollectiveHidden: Boolean
        get() = when (appExperimentsHelper.hideCollective.hideCollectiveType) {
            HideCollectiveType.WEEK -> isWithinPeriodSinceFirstLaunch(weekMillis)
            HideCollectiveType.DAY -> isWithinPeriodSinceFirstLaunch(dayMillis)
            HideCollectiveType.SESSION -> isFirstLaunch
            else -> false
        }

    companion object {
        private val dayMillis = TimeUnit.DAYS.toMillis(1)
        private val weekMillis = TimeUnit.DAYS.toMillis(7)
    }

}

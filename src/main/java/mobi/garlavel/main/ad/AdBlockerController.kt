package mobi.garlavel.main.ad

import app.analytics.AnalyticsEventReporter
import java.util.concurrent.ConcurrentSkipListSet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Watches for an ad blocker: hosts that could not be reached at all are collected while native
 * ads keep failing, and reported as blocked advertisers when the app goes to the background. A
 * loaded ad shows ads get through, so the collected hosts are dropped.
 */
@Singleton
class AdBlockerController @Inject constructor(private val analyticsEventReporter: AnalyticsEventReporter) {

    private val blockedHosts = ConcurrentSkipListSet<String>()

    @Volatile
    private var adFailuresInARow = 0

    fun onHostBlocked(host: String) {
        blockedHosts.add(host)
    }

    fun onAdFailed(errorCode: Int) {
        adFailuresInARow++
    }

    fun onAdLoaded() {
        adFailuresInARow = 0
        blockedHosts.clear()
    }

    fun onAppVisible() {
        adFailuresInARow = 0
    }

    fun onAppInvisible() {
        if (adFailuresInARow > 0 && blockedHosts.isNotEmpty()) {
            analyticsEventReporter.trackAdBlocked(blockedHosts.toList())
        }
        blockedHosts.clear()
    }
}

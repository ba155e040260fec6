/*
 * Forwards app lifecycle milestones to AppsFlyerProxy as events and exposes the carrier's deep
 * link and attribution streams. Launch timing is read from prefs: pref.first_launch must already
 * hold a value for the second-launch and retention events to fire.
 */
package mobi.garlavel.analytics.flyer

import android.app.Activity
import android.app.Application
import android.content.Intent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.app.prefs.Prefs

@Singleton
class AppsFlyerLogger
@Inject
constructor(
        private val proxy: AppsFlyerProxy,
        private val carrier: AppsFlyerConversionCarrier,
        private val prefs: Prefs) {

    private var retentionTracked = false

    val deepLinkObservable: Observable<Intent> get() = carrier.onDeeplinkHandledObservable

    val installAttributionObserver: Observable<Any> get() = carrier.onInstallationAttributionObservable

    fun init(application: Application) {
        proxy.init(application)
    }

    fun trackAppOpenedSecondTime() {
        // Fires once ever: needs a first launch time and writes the second launch time, so later
        // calls return here.
        if (prefs.getLong("pref.first_launch", -1) == -1L) return
        if (prefs.getLong("pref.second_launch", -1) != -1L) return

        prefs.putLong("pref.second_launch", System.currentTimeMillis())
        AnalyticsWrapper.log(SECOND_LAUNCH)
        trackEvent(SECOND_LAUNCH)
    }

    fun trackConversionAttributes() {
        carrier.deliverPackage()
    }

    fun trackDeepLinking(activity: Activity) {
        proxy.trackDeepLinking(activity)
    }

    fun trackRetention() {
        // Only the first call on this instance does any work.
        if (retentionTracked) return
        retentionTracked = true
        val time = prefs.getLong("pref.first_launch", -1)
        if (time < 0) return
        val deltaDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time).toInt()
        val lastStatsDay: Int = prefs.getInt(PREF_STAT_RD, -1)
        // Only a milestone day above the last recorded one logs: first launch 3 days ago with 1
        // stored logs "rd3" and stores 3, while day 8 logs nothing, and a milestone day on which
        // this never runs is not sent later.
        if (deltaDays > lastStatsDay) {
            val shouldFlush = deltaDays == 0 || deltaDays == 1 || deltaDays == 3
                    || deltaDays == 7 || deltaDays == 10 || deltaDays == 20
                    || deltaDays == 30 || deltaDays == 90
            if (shouldFlush) {
                val eventName = "rd$deltaDays"
                AnalyticsWrapper.log(eventName)
                trackEvent(eventName)
                prefs.putInt(PREF_STAT_RD, deltaDays)
            }
        }
    }

    fun trackSignUp() {
        trackEvent(EVENT_SIGN_UP)
    }

    private fun trackEvent(eventName: String) {
        trackEventWithParams(eventName, null)
    }

    private fun trackEventWithParams(eventName: String, eventParams: Map<String, Any>?) {
        proxy.trackEvent(eventName, eventParams)
    }

    companion object {
        private const val SECOND_LAUNCH = "second_app_opened"
        private const val PREF_STAT_RD = "pref.appflyer.stat.rd"
        private const val EVENT_SIGN_UP = "Success_SignUp"
    }

}

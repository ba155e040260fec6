/*
 * Coordinates launch-related attribution over AppsFlyerProxy and ConversionHandler, and sends
 * one-off retention events based on launch timestamps kept in Preferences. Each event goes both to
 * AnalyticsWrapper and through the proxy, which queues it until initialize has run.
 */
package attribution.appsflyer

import android.app.Activity
import android.content.Intent
import io.reactivex.Observable
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import prefs.Preferences
import java.util.concurrent.TimeUnit

class LaunchEventTracker(
    private val proxy: AppsFlyerProxy,
    private val carrier: ConversionHandler,
    private val prefs: Preferences
) {

    /**
     * Set before any prefs checks, so trackDaysSinceFirstLaunch does its work at most once per
     * tracker, even when first launch is missing.
     */
    private var checked: Boolean = false

    private fun logEvent(eventName: String) {
        proxy.logEvent(eventName, null)
    }

    fun initialize() {
        proxy.init()
    }

    fun getConversionEvents(): Observable<Intent> {
        return carrier.events
    }

    fun trackSecondLaunch() {
        // Does nothing until pref.first_launch exists, and never repeats once pref.second_launch
        // is stored.
        val firstLaunch = prefs.getLong("pref.first_launch", -1L)
        if (firstLaunch == -1L) {
            return
        }

        val secondLaunch = prefs.getLong("pref.second_launch", -1L)

        if (secondLaunch != -1L) {
            return
        }

        prefs.putLong("pref.second_launch", System.currentTimeMillis())
        val eventType =
            "second_app_opened"
        AnalyticsWrapper.log(eventType)
        logEvent(eventType)
    }

    fun startConversionTracking() {
        // Takes effect only after initialize, because the proxy ignores listeners set before init.
        carrier.registerListener()
    }

    fun startWithActivity(activity: Activity) {
        proxy.start(activity)
    }

    // Reports each retention day milestone once, at most once per session
    fun trackDaysSinceFirstLaunch() {
        if (checked) {
            return
        }
        checked = true
        val firstLaunch = prefs.getLong("pref.first_launch", -1L)
        if (firstLaunch < 0) {
            return
        }
        // Counts whole days, rounded down: 7 days 20 hours after first launch gives 7.
        val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunch).toInt()
        val lastSentDay =
            prefs.getInt(PREF_APPFLYER_STAT_RD, PREF_APPLYER_STAT_RD_VALUE_NOT_SENT_YET)
        // Example: with rd3 last sent and days at 7, rd7 is sent and 7 is stored. A milestone
        // passed while the app was unused, such as 3 when the next launch falls on day 5, is never
        // sent.
        if (days <= lastSentDay) {
            return
        }
        if (days != 0 && days != 1 && days != 3 && days != 7 && days != 10 && days != 20 && days != 30 && days != 90) {
            return
        }
        val eventType = "rd$days"
        AnalyticsWrapper.log(eventType)
        logEvent(eventType)
        prefs.putInt(PREF_APPFLYER_STAT_RD, days)
    }

    fun trackSignUp() {
        logEvent("Success_SignUp")
    }

    companion object {
        private const val PREF_APPFLYER_STAT_RD = "pref.appflyer.stat.rd"
        private const val PREF_APPLYER_STAT_RD_VALUE_NOT_SENT_YET = -1
    }
}

package mobi.garlavel.analytics.flyer

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper

/**
 * Reports whether the attribution library's tracking request went through.
 */
@Singleton
class AppsFlyerAnalytics @Inject constructor() {

    fun logTrackSuccess() {
        AnalyticsWrapper.log("appsflyer_track_success")
    }

    fun logTrackFailed() {
        AnalyticsWrapper.log("appsflyer_track_failed")
    }
}

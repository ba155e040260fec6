/*
 * Logs each attribution outcome as a named analytics event through AnalyticsWrapper. Each method
 * sends one fixed event name, and only the request error adds data to its event.
 */
package tracking

import conversion.AppsFlyerErrors
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.analytics.answers.Event

/**
 * Sends the attribution library results as analytics events.
 */
class AppsFlyerProxyAnalyticsImpl : AppsFlyerProxyAnalytics {

    override fun trackRequestSuccess() {
        AnalyticsWrapper.log("appsflyer_request_success")
    }

    override fun trackRequestError(error: AppsFlyerErrors) {
        // The error's enum name goes into the event bundle under the key "error", so the event
        // carries the constant's name as a string rather than its ordinal.
        AnalyticsWrapper.log(Event("appsflyer_request_error") { bundle ->
            bundle.putString(KEY_ERROR, error.name)
        })
    }

    override fun trackConversionSuccess() {
        AnalyticsWrapper.log("appsflyer_conversion_success")
    }

    override fun trackConversionFail() {
        AnalyticsWrapper.log("appsflyer_conversion_fail")
    }

    override fun trackAppOpenSuccess() {
        AnalyticsWrapper.log("appsflyer_app_open_success")
    }

    override fun trackAppOpenFail() {
        AnalyticsWrapper.log("appsflyer_app_open_fail")
    }

    private companion object {
        const val KEY_ERROR = "error"
    }
}

package tracking

import conversion.AppsFlyerErrors

/**
 * Reports how the attribution library's requests and callbacks went.
 */
interface AppsFlyerProxyAnalytics {
    fun trackRequestSuccess()
    fun trackRequestError(error: AppsFlyerErrors)
    fun trackConversionSuccess()
    fun trackConversionFail()
    fun trackAppOpenSuccess()
    fun trackAppOpenFail()
}

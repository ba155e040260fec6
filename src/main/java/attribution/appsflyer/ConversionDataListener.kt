/*
 * Receives timed results from AppsFlyerProxy, with one method for conversion data and one for
 * app-open attribution.
 */
package attribution.appsflyer

import conversion.AppOpenAttributionResponse
import conversion.ConversionDataResponse

interface ConversionDataListener {
    fun onConversionDataResponse(conversionDataResponse: ConversionDataResponse)

    fun onAppOpenAttribution(appOpenAttributionResponse: AppOpenAttributionResponse)
}

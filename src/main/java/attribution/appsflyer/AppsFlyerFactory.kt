/*
 * Builds the AppsFlyer library object, wiring in the given conversion listener.
 */
package attribution.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

interface AppsFlyerFactory {
    fun createLib(appsFlyerConversionListener: AppsFlyerConversionListener): AppsFlyerLib
}

// Stand-in for AppsFlyerLib.enableTCFDataCollection (AppsFlyer SDK 6.14+), which the served SDK
// (6.9.0) lacks and the registry does not serve: that SDK never reads the IAB TCF consent data, so
// there is nothing to switch on.
package com.appsflyer

@Suppress("UNUSED_PARAMETER")
fun AppsFlyerLib.enableTCFDataCollection(enable: Boolean) {
}

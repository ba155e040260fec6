/* Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.addapptr), which is not served: only the members the code calls. No measurement is made. */
package com.iab.omid.library.addapptr.adsession

/** A measurement session of one ad; it measures nothing here. */
class AdSession private constructor(
    val configuration: AdSessionConfiguration,
    val context: AdSessionContext,
) {
    companion object {
        @JvmStatic
        fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext): AdSession =
            AdSession(configuration, context)
    }
}

/* Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.addapptr), which is not served: only the members the code calls. No measurement is made. */
package com.iab.omid.library.addapptr.adsession

/** The integration partner named in measurements. */
class Partner private constructor(val name: String, val version: String) {
    companion object {
        @JvmStatic
        fun createPartner(name: String, version: String): Partner {
            require(name.isNotBlank()) { "Partner name is empty" }
            require(version.isNotBlank()) { "Partner version is empty" }
            return Partner(name, version)
        }
    }
}

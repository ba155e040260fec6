/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads

class ErrorInfo(val who: String?, val description: String?, val errorCode: Int) {
    override fun toString(): String = "ErrorInfo(who=$who, description=$description, errorCode=$errorCode)"
}

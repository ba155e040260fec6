/* Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.addapptr), which is not served: only the members the code calls. No measurement is made. */
package com.iab.omid.library.addapptr.adsession

import android.webkit.WebView

class AdSessionContext private constructor(
    val partner: Partner,
    val webView: WebView,
    val contentUrl: String?,
    val customReferenceData: String?,
) {
    companion object {
        @JvmStatic
        fun createHtmlAdSessionContext(partner: Partner?, webView: WebView?, contentUrl: String?, customReferenceData: String?): AdSessionContext {
            requireNotNull(partner) { "Partner is null" }
            requireNotNull(webView) { "WebView is null" }
            return AdSessionContext(partner, webView, contentUrl, customReferenceData)
        }
    }
}

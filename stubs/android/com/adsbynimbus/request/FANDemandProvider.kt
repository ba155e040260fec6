/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.request

import android.content.Context

/** Meta Audience Network demand for the requests. */
object FANDemandProvider {
    @JvmField var forceTestAd: Boolean = false
    private var appId: String? = null

    fun initialize(context: Context, appId: String) {
        this.appId = appId
    }
}

/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus

import android.app.Application

/** The SDK's global settings. */
object Nimbus {
    @JvmField var sessionId: String? = null
    @JvmField var testMode: Boolean = false
    @JvmField var usPrivacyString: String? = null
    private var application: Application? = null
    private var publisherKey: String? = null
    private var apiKey: String? = null
    private var adVisibilityMinPercentage: Int = 0

    fun initialize(application: Application, publisherKey: String, apiKey: String) {
        this.application = application
        this.publisherKey = publisherKey
        this.apiKey = apiKey
    }

    fun setAdVisibilityMinPercentage(percentage: Int) {
        adVisibilityMinPercentage = percentage.coerceIn(0, 100)
    }
}

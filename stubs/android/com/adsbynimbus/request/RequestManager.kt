/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.request

import com.adsbynimbus.openrtb.request.User

/** Settings added to every request. */
interface RequestManager {
    companion object {
        var gdprConsent: String? = null
            private set
        var user: User? = null
            private set

        fun setGdprConsent(consent: String) {
            gdprConsent = consent
        }

        fun setUser(user: User) {
            this.user = user
        }
    }
}

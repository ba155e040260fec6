/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse

/** Sends ad requests; without an ad server every request ends in "no bid". */
class NimbusAdManager(
    private val publisherKey: String,
    private val apiKey: String,
) {
    fun <T> makeRequest(context: Context, request: NimbusRequest, listener: T) where T : NimbusResponse.Listener, T : NimbusError.Listener {
        Handler(Looper.getMainLooper()).post {
            listener.onError(NimbusError(NimbusError.ErrorType.NO_BID, "No fill for ${request.position}"))
        }
    }
}

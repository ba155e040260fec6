/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.render

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.adsbynimbus.NimbusError
import com.adsbynimbus.request.NimbusResponse

/** Renders a bid into a container; no creative can be rendered here, so it always fails. */
interface Renderer {
    interface Listener {
        fun onAdRendered(controller: AdController)
    }

    companion object {
        fun <T> loadAd(response: NimbusResponse, container: ViewGroup, listener: T) where T : Listener, T : NimbusError.Listener {
            Handler(Looper.getMainLooper()).post {
                listener.onError(NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "No renderer for ${response.bid.type}"))
            }
        }
    }
}

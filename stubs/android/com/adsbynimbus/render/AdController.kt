/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus.render

import com.adsbynimbus.NimbusError

/** Controls a rendered ad. */
abstract class AdController {
    interface Listener : NimbusError.Listener {
        fun onAdEvent(adEvent: AdEvent)
    }

    @JvmField val listeners: MutableList<Listener> = mutableListOf()

    abstract var volume: Int

    abstract fun destroy()
}

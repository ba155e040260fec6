/* Stand-in for the ad request model of the app-specific ad SDK fork (com.common.models), which is not served: only the members the code calls. */
package com.common.models

import app.ads2.AdNetwork
import app.ads2.AdSize
import nativeads.NativeAdType

/**
 * What an adapter is given to load one ad: its class, key, network, expected revenue, the server
 * parameters and the app's local extras.
 */
class AdData private constructor(
    val adapterName: String?,
    val adKey: String?,
    val network: AdNetwork?,
    val adSize: AdSize?,
    val nativeAdType: NativeAdType?,
    val revenue: Double?,
    val autoRefresh: Boolean,
    val serverExtras: Map<String, String>,
    val localExtras: Map<String, Any>,
) {
    /** The id the ad is reported under: its key. */
    val adId: String?
        get() = adKey

    /** The app's local extras, read back by the listeners. */
    val extras: Map<String, Any>
        get() = localExtras

    class Builder {
        private var adapterName: String? = null
        private var adKey: String? = null
        private var network: AdNetwork? = null
        private var adSize: AdSize? = null
        private var nativeAdType: NativeAdType? = null
        private var revenue: Double? = null
        private var autoRefresh: Boolean = true
        private var serverParams: Map<String, String> = emptyMap()
        private var localExtras: Map<String, Any> = emptyMap()

        fun adapterName(adapterName: String?) = apply { this.adapterName = adapterName }

        fun adKey(adKey: String?) = apply { this.adKey = adKey }

        fun network(network: AdNetwork?) = apply { this.network = network }

        fun adSize(adSize: AdSize?) = apply { this.adSize = adSize }

        fun nativeAdType(nativeAdType: NativeAdType?) = apply { this.nativeAdType = nativeAdType }

        fun revenue(revenue: Double?) = apply { this.revenue = revenue }

        fun autoRefresh(autoRefresh: Boolean) = apply { this.autoRefresh = autoRefresh }

        fun serverParams(serverParams: Map<String, String>) = apply { this.serverParams = serverParams }

        fun localExtras(localExtras: Map<String, Any>) = apply { this.localExtras = localExtras }

        fun build() = AdData(adapterName, adKey, network, adSize, nativeAdType, revenue, autoRefresh, serverParams, localExtras)
    }
}

/* Stand-in for the Nimbus ads SDK (com.adsbynimbus), which is not served: only the members the code calls. No ad is ever filled: every request and render answers through the error listener. */
package com.adsbynimbus

class NimbusError(
    @JvmField val errorType: ErrorType,
    override val message: String?,
) : Exception(message) {

    enum class ErrorType {
        NOT_INITIALIZED,
        NO_BID,
        NETWORK_ERROR,
        RENDERER_ERROR,
        CONTROLLER_ERROR,
        WEBVIEW_ERROR,
    }

    interface Listener {
        fun onError(error: NimbusError)
    }

    override fun toString(): String = "NimbusError($errorType, $message)"
}

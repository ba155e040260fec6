package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * A server error (5xx) with the message that came with it.
 */
class NetErrorEvent(message: String?) : InnerStatEvent() {

    @JsonFieldName("properties")
    val properties = Properties(NetError(message))

    data class Properties(
        @JsonFieldName("error")
        val error: NetError
    )

    data class NetError(
        @JsonFieldName("message")
        val message: String?
    )
}

package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * The network the device was on when the event happened (for example "wifi").
 */
data class NetworkProperty(
    @JsonFieldName("type")
    val type: String?
)

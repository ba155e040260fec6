package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * An ad SDK and how long its initialization took, in milliseconds.
 */
data class SdkProperty(
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("init_time_ms")
    val initTimeMs: Long
)

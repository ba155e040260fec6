package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * One mediation adapter after initialization: its name, status, the description it gave and how
 * long it took.
 */
data class AdapterField(
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("status")
    val status: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("latency")
    val latency: Long
)

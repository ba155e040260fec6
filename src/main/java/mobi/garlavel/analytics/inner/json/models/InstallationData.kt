package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * The installation a push token belongs to: its id and where it came from.
 */
data class InstallationData(
    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("source")
    val source: String?
)

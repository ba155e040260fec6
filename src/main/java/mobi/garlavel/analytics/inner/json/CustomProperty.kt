package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * Free-form JSON a caller attaches to an event, sent as a string.
 */
data class CustomProperty(
    @JsonFieldName("json")
    val json: String
)

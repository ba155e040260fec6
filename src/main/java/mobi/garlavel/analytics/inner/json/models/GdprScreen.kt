package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * The GDPR screen an event comes from.
 */
data class GdprScreen(
    @JsonFieldName("name")
    val name: String
)

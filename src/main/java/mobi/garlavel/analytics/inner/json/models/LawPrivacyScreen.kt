package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * The privacy-law screen an event comes from.
 */
data class LawPrivacyScreen(
    @JsonFieldName("name")
    val name: String
)

package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * The feed (or ad network) an ad event belongs to, by id.
 */
data class Feed(
    @JsonFieldName("id")
    val id: String?
)

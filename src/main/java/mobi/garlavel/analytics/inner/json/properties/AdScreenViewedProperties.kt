package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.Feed
import serialization.JsonFieldName

/**
 * The feed an ad screen was shown in; null when the feed id is unknown.
 */
data class AdScreenViewedProperties(
    @JsonFieldName("feed")
    val feed: Feed?
)

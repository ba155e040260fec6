package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.Ad
import mobi.garlavel.analytics.inner.json.models.Feed
import serialization.JsonFieldName

/**
 * One ad load attempt; the feed is null when the ad network is unknown.
 */
data class AdAttemptProperties(
    @JsonFieldName("ad")
    val ad: Ad,
    @JsonFieldName("feed")
    val feed: Feed?
)

package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.Ad
import mobi.garlavel.analytics.inner.json.models.Feed
import serialization.JsonFieldName

/**
 * The ad that was viewed, with its feed when the feed id is known.
 */
data class BannerAdViewedProperties(
    @JsonFieldName("ad")
    val ad: Ad,
    @JsonFieldName("feed")
    val feed: Feed?
)

package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * The featured feed request a batch of activity belongs to.
 */
data class FeedFeaturedActivityRequest(
    @field:JsonFieldName("offset")
    var requestOffset: Long,
    @field:JsonFieldName("num_items")
    var requestNumItems: Long,
    @field:JsonFieldName("tracking_id")
    var requestTrackingId: String?
)

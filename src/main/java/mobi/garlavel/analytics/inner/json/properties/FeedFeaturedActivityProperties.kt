package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * The response, request and user activity of one featured feed batch.
 */
data class FeedFeaturedActivityProperties(
    @field:JsonFieldName("response")
    val response: FeedFeaturedActivityResponse,
    @field:JsonFieldName("request")
    val request: FeedFeaturedActivityRequest,
    @field:JsonFieldName("stat")
    val stat: FeedFeaturedActivityStat
)

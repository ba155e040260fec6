package mobi.garlavel.analytics.inner.json.properties

import serialization.JsonFieldName

/**
 * What the featured feed response contained.
 */
data class FeedFeaturedActivityResponse(
    @field:JsonFieldName("num_videos")
    var responseNumVideos: Long,
    @field:JsonFieldName("num_items")
    var responseNumItems: Long,
    @field:JsonFieldName("num_images")
    var responseNumImages: Long,
    @field:JsonFieldName("min_smiles")
    var responseMinSmiles: Long,
    @field:JsonFieldName("min_smile_rate")
    var responseMinSmileRate: Double,
    @field:JsonFieldName("num_risk_1")
    var responseNumRisk1: Long,
    @field:JsonFieldName("num_risk_2")
    var responseNumRisk2: Long,
    @field:JsonFieldName("num_risk_3")
    var responseNumRisk3: Long,
    @field:JsonFieldName("num_with_user_actions")
    var responseNumWithUserActions: Long,
    @field:JsonFieldName("min_views")
    var responseMinViews: Long
)

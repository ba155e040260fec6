package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * An ad that was filtered out before it was shown, with its advertiser and the post and preload
 * it belonged to.
 */
class AdFilteredEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("ad")
        val ad: FilteredAd
    )

    data class FilteredAd(
        @JsonFieldName("advertiser")
        val advertiser: String,
        @JsonFieldName("post_id")
        val postId: String,
        @JsonFieldName("preload_id")
        val preloadId: String
    )

    companion object {
        @JvmStatic
        fun invoke(advertiser: String, postId: String, preloadId: String): AdFilteredEvent =
            AdFilteredEvent(Properties(FilteredAd(advertiser, postId, preloadId)))
    }
}

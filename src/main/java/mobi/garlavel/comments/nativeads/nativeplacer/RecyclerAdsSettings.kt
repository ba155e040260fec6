package mobi.garlavel.comments.nativeads.nativeplacer

/**
 * How a list places native ads between its items: how many items are asked per request, the
 * delays of the first and the next ad requests, how many ads are inserted at once, how many are
 * kept ready, and whether ads scrolled far past are removed again.
 */
interface RecyclerAdsSettings {
    val optimalCommentsCountPerRequest: Int
    val initRequestRecommendedTimeout: Long
    val nextRequestsRecommendedTimeout: Long
    val isLoadingWithoutGapsEnabled: Boolean
    val elementsCountToInsertion: Int
    val nativeAdsCacheSize: Int
    val isDeletingEnabled: Boolean
    val skipBeforeRemove: Int
}

package mobi.garlavel.orm.model

/**
 * What one featured feed page held (response), how it was asked for (request) and what the user
 * did with it (stat), flat; the analytics sender splits it into its three groups.
 */
data class FeedFeaturedModel(
    var responseNumVideos: Long = 0,
    var responseNumItems: Long = 0,
    var responseNumImages: Long = 0,
    var responseMinSmiles: Long = 0,
    var responseMinSmileRate: Double = 0.0,
    var responseNumRisk1: Long = 0,
    var responseNumRisk2: Long = 0,
    var responseNumRisk3: Long = 0,
    var responseNumWithUserActions: Long = 0,
    var responseMinViews: Long = 0,
    var requestOffset: Long = 0,
    var requestNumItems: Long = 0,
    var requestTrackingId: String? = null,
    var statViewTime: Long = 0,
    var statViewed: Long = 0,
    var statSmiled: Long = 0,
    var statShared: Long = 0,
    var statSaved: Long = 0,
    var statRepublished: Long = 0,
    var statUnSmiled: Long = 0,
    var statSkippedVid: Long = 0,
    var statSkippedImg: Long = 0
)

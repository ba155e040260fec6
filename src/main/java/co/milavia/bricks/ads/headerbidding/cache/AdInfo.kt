package co.`milavia`.bricks.ads.headerbidding.cache

/**
 * The ad a bid response was kept for: its ad unit and the ad loaded in it.
 */
data class AdInfo(
    val adUnitId: String,
    val adId: String
)

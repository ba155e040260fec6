package app.ads

/**
 * The ad network and the tier of an ad whose state changed; either may be unknown.
 */
data class AdInfo(
    val adNet: String?,
    val tier: String?,
)

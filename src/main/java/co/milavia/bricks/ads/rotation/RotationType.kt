package co.`milavia`.bricks.ads.rotation

/**
 * How a rotating banner manager shows its banners.
 */
enum class RotationType {
    /** One banner view whose ad unit changes on each rotation. */
    SINGLE_AD_VIEW,
}

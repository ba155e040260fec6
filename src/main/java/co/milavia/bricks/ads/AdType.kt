package co.`milavia`.bricks.ads

/**
 * Kind of ad a bid or a request is made for.
 */
enum class AdType {
    BANNER,
    NATIVE,
    NATIVE_COMMENTS
}

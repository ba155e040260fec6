/*
 * Collects human-readable string keys, one per ad network and format combination, for internal
 * callers. Changing a value changes the key those callers match on.
 */
package co.`milavia`.bricks.ads.util

internal object TestModeUtils {
    const val AMAZON_BIDDING_BANNER_KEY = "Amazon bidding banner"
    const val AMAZON_VAST_BIDDING_NATIVE_KEY = "Amazon VAST bidding native"
    const val AMAZON_MREC_BIDDING_NATIVE_KEY = "Amazon MREC bidding native"
    const val INNERACTIVE_MREC_VIDEO_NATIVE_KEY = "Inneractive MREC video native"
    const val INNERACTIVE_MREC_STATIC_NATIVE_KEY = "Inneractive MREC static native"
    const val INNERACTIVE_BANNER_KEY = "Inneractive banner"
    /**
     * This single key covers both the banner and the fullscreen formats.
     */
    const val UNITY_BANNER_KEY = "Unity banner and fullscreen"
    const val APPODEAL_BIDDING_BANNER_KEY = "Appodeal bidding banner"
    const val APPODEAL_MREC_BIDDING_NATIVE_KEY = "Appodeal MREC bidding native"
    const val APPODEAL_BIDDING_NATIVE_KEY = "Appodeal bidding native"
    const val FACEBOOK_BIDDING_NATIVE_KEY = "Facebook bidding native"
}

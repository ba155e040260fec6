package app.leave

/**
 * Commands sent to an [AdCommandSink] by the ad listeners and the app-left interceptor. The
 * factory methods are the way callers create them.
 */
sealed class AdCommands {

    /** A tap or an SDK-reported click on the native ad. */
    object AdClicked : AdCommands()

    /** A long press on the native ad; it can lead out of the app like a tap. */
    object LongPress : AdCommands()

    /** The native ad of [adNet] was shown. */
    data class AdShown(val adNet: String?) : AdCommands()

    /** Touch tracking of the native ad view started (the ad is on screen) or stopped. */
    data class TouchTracking(val enabled: Boolean) : AdCommands()

    data class AppLeftSuppressed(val suppressed: Boolean) : AdCommands()

    object AppLeftAllowed : AdCommands()

    /** The banner became visible (created, focused) or hidden. */
    data class Visibility(val visible: Boolean) : AdCommands()

    /** A new banner was shown: its clicks start from zero. */
    object Reset : AdCommands()

    /** The banner of [adNet] was shown. */
    data class Load(val adNet: String?) : AdCommands()

    /** A tap on the banner. */
    object Click : AdCommands()

    /** A leave through the banner was handled: its clicks are reset. */
    object BannerAd : AdCommands()

    /** A leave through the native ad was handled: its clicks are reset. */
    object NativeAd : AdCommands()

    /** The video ad player was opened: all ad clicks are reset. */
    object VideoAd : AdCommands()

    companion object {
        @JvmStatic
        fun adClicked(): AdCommands = AdClicked

        @JvmStatic
        fun longPress(): AdCommands = LongPress

        @JvmStatic
        fun adShown(adNet: String?): AdCommands = AdShown(adNet)

        @JvmStatic
        fun setTouchTracking(enabled: Boolean): AdCommands = TouchTracking(enabled)

        @JvmStatic
        fun setAppLeftSuppressed(suppressed: Boolean): AdCommands = AppLeftSuppressed(suppressed)

        @JvmStatic
        fun appLeftAllowed(): AdCommands = AppLeftAllowed

        @JvmStatic
        fun visibility(visible: Boolean): AdCommands = Visibility(visible)

        @JvmStatic
        fun reset(): AdCommands = Reset

        @JvmStatic
        fun load(adNet: String?): AdCommands = Load(adNet)

        @JvmStatic
        fun click(): AdCommands = Click

        @JvmStatic
        fun bannerAd(): AdCommands = BannerAd

        @JvmStatic
        fun nativeAd(): AdCommands = NativeAd

        @JvmStatic
        fun videoAd(): AdCommands = VideoAd
    }
}

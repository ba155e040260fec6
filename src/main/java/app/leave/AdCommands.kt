package app.leave

/**
 * The commands of the "app left" state: what happened to an ad (shown, loaded, clicked, long
 * pressed, visible), which ad a trigger is about, and whether leaving the app is counted now.
 * The factory methods are the way callers create them.
 */
sealed class AdCommands {

    data class Visibility(val visible: Boolean) : AdCommands()

    object Reset : AdCommands()

    data class Load(val adNet: String?) : AdCommands()

    object Click : AdCommands()

    object AdClicked : AdCommands()

    data class AdShown(val adNet: String?) : AdCommands()

    object LongPress : AdCommands()

    data class TouchTracking(val enabled: Boolean) : AdCommands()

    data class AppLeftSuppressed(val suppressed: Boolean) : AdCommands()

    object AppLeftAllowed : AdCommands()

    object BannerAd : AdCommands()

    object NativeAd : AdCommands()

    object VideoAd : AdCommands()

    companion object {
        @JvmStatic
        fun visibility(visible: Boolean): AdCommands = Visibility(visible)

        @JvmStatic
        fun reset(): AdCommands = Reset

        @JvmStatic
        fun load(adNet: String?): AdCommands = Load(adNet)

        @JvmStatic
        fun click(): AdCommands = Click

        @JvmStatic
        fun adClicked(): AdCommands = AdClicked

        @JvmStatic
        fun adShown(adNet: String?): AdCommands = AdShown(adNet)

        @JvmStatic
        fun longPress(): AdCommands = LongPress

        @JvmStatic
        fun setTouchTracking(enabled: Boolean): AdCommands = TouchTracking(enabled)

        @JvmStatic
        fun setAppLeftSuppressed(suppressed: Boolean): AdCommands = AppLeftSuppressed(suppressed)

        @JvmStatic
        fun appLeftAllowed(): AdCommands = AppLeftAllowed

        @JvmStatic
        fun bannerAd(): AdCommands = BannerAd

        @JvmStatic
        fun nativeAd(): AdCommands = NativeAd

        @JvmStatic
        fun videoAd(): AdCommands = VideoAd
    }
}

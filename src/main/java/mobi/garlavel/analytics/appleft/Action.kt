package mobi.garlavel.analytics.appleft

/**
 * Actions dispatched to [AppLeftStateMachine] by the ad managers. The factory methods are the way
 * callers create them.
 */
sealed class Action {

    companion object {
        @JvmStatic
        fun createBannerAdClickedAction(): Action = BannerAdClicked

        @JvmStatic
        fun createBannerAdShowedAction(isShowing: Boolean): Action = BannerAdShowed(isShowing)

        @JvmStatic
        fun createBannerLastShownAdNetAction(lastShownAdNet: String?): Action =
            BannerLastShownAdNet(lastShownAdNet)

        @JvmStatic
        fun createNativeAdClickedAction(): Action = NativeAdClicked

        @JvmStatic
        fun createNativeAdLongPressAction(): Action = NativeAdLongPress

        @JvmStatic
        fun createNativeAdShowedAction(isShowing: Boolean): Action = NativeAdShowed(isShowing)

        @JvmStatic
        fun createNativeLastShownAdNetAction(lastShownAdNet: String?): Action =
            NativeLastShownAdNet(lastShownAdNet)

        @JvmStatic
        fun createRewardedVideoAdShowedAction(isShowing: Boolean): Action =
            RewardedVideoAdShowed(isShowing)

        @JvmStatic
        fun createFullscreenVideoAdShowedAction(isShowing: Boolean): Action =
            FullscreenVideoAdShowed(isShowing)

        @JvmStatic
        fun createResetAllAdClicksAction(): Action = ResetAllAdClicks

        @JvmStatic
        fun createResetBannerAdClicksAction(): Action = ResetBannerAdClicks

        @JvmStatic
        fun createResetNativeAdClicksAction(): Action = ResetNativeAdClicks
    }
}

object BannerAdClicked : Action()

data class BannerAdShowed(val showed: Boolean) : Action()

data class BannerLastShownAdNet(val lastShownAdNet: String?) : Action()

object NativeAdClicked : Action()

/**
 * A long press on a native ad can lead out of the app like a tap, so it counts as a click.
 */
object NativeAdLongPress : Action()

object ResetAllAdClicks : Action()

object ResetBannerAdClicks : Action()

object ResetNativeAdClicks : Action()

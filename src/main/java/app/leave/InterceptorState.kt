package app.leave

/**
 * The ad state the app-left interceptor judges an outgoing intent by. State() means no ad shown or
 * clicked yet.
 */
data class InterceptorState(
    val isBannerPending: Boolean = false,
    val isBannerClicked: Boolean = false,
    val lastBannerAdNet: String? = null,
    val isNativeAdPending: Boolean = false,
    val isNativeClicked: Boolean = false,
    val lastNativeAdNet: String? = null,
    val isVideoPending: Boolean = false,
    val isVideoClicked: Boolean = false,
    val isSuppressed: Boolean = false
)

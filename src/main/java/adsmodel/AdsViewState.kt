package adsmodel

/**
 * State of an interstitial view: [Empty] when none was shown, [Shown] after one was shown for
 * [action].
 */
sealed class AdsViewState {
    abstract val action: String

    object Empty : AdsViewState() {
        override val action: String = ""
    }

    data class Shown(override val action: String) : AdsViewState()
}

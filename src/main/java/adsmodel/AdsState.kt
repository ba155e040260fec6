package adsmodel

/**
 * What happened last with the interstitial of an action: nothing yet, the ad was viewed, or the
 * action was clicked or changed its state.
 */
sealed class AdsState {
    object Idle : AdsState()

    data class AdsViewed(val viewState: AdsViewState) : AdsState() {
        /**
         * The action the viewed interstitial was shown for; empty for [AdsViewState.Empty].
         */
        val action: String
            get() = viewState.action
    }

    data class ActionClicked(val action: String) : AdsState()

    data class ActionStateChanged(val action: String) : AdsState()
}

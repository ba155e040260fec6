/*
 * Turns ad events from the ad managers into one shared ad state. Dispatch maps each action to a
 * change, folds it into the latest state and pushes the result. Several actions collapse into one
 * change, such as a native click and a long press. Subscribers read only through the hidden
 * observable.
 */
package mobi.garlavel.analytics.appleft

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the ad part of the app-left [State]. Each dispatched [Action] becomes a [Change] that is
 * applied to the current state, and the new state is emitted to [state] subscribers (the last one
 * is replayed to a new subscriber).
 */
@Singleton
class AppLeftStateMachine @Inject constructor() {

    /**
     * Starts with a default State, so a subscriber gets a value before any action arrives.
     */
    private val stateSubject = BehaviorSubject.createDefault(State())

    /**
     * hide() stops callers from casting back to the subject and pushing states of their own.
     */
    val state: Observable<State>
        get() = stateSubject.hide()

    /**
     * Reading the current state, reducing and emitting form one step. Without the lock, two
     * concurrent dispatches could both start from the same state, and one change would be lost.
     */
    @Synchronized
    fun dispatchAction(action: Action) {
        // The subject was created with a default, so the fresh State fallback only guards the
        // nullable type.
        val current = stateSubject.value ?: State()
        stateSubject.onNext(reduce(current, toChange(action)))
    }

    /**
     * Maps each action to a change, for example BannerAdShowed(false) to BannerAdHidden.
     * NativeAdClicked and NativeAdLongPress both become NativeAdClicked, so a long press sets the
     * same flag as a tap.
     */
    private fun toChange(action: Action): Change = when (action) {
        is BannerAdClicked -> Change.BannerAdClicked
        is BannerAdShowed -> if (action.showed) Change.BannerAdShowed else Change.BannerAdHidden
        is BannerLastShownAdNet -> Change.BannerAdLastShowed(action.lastShownAdNet)
        is NativeAdClicked, is NativeAdLongPress -> Change.NativeAdClicked
        is NativeAdShowed -> if (action.showed) Change.NativeAdShowed else Change.NativeAdHidden
        is NativeLastShownAdNet -> Change.NativeAdLastShowed(action.lastShownAdNet)
        is RewardedVideoAdShowed ->
            if (action.showed) Change.RewardedVideoAdShowed else Change.RewardedVideoAdHidden
        is FullscreenVideoAdShowed ->
            if (action.showed) Change.FullscreenVideoAdShowed else Change.FullscreenVideoAdHidden
        is ResetAllAdClicks -> Change.ResetAdClicks
        is ResetBannerAdClicks -> Change.ResetBannerAdClicks
        is ResetNativeAdClicks -> Change.ResetNativeAdClicks
    }

    /**
     * Each change copies the state and alters only its own flags. For example, ResetAdClicks on a
     * state with the banner clicked and the native ad showed clears both click flags and keeps
     * isNativeAdShowed true. RewardedVideoAdShowed sets showed and clears showing, and
     * RewardedVideoAdHidden clears both.
     */
    private fun reduce(state: State, change: Change): State = when (change) {
        is Change.BannerAdClicked -> state.copy(isBannerAdClicked = true)
        is Change.BannerAdShowed -> state.copy(isBannerAdShowed = true)
        is Change.BannerAdHidden -> state.copy(isBannerAdShowed = false)
        is Change.BannerAdLastShowed -> state.copy(bannerLastShownAdNet = change.lastShowed)
        is Change.NativeAdClicked -> state.copy(isNativeAdClicked = true)
        is Change.NativeAdShowed -> state.copy(isNativeAdShowed = true)
        is Change.NativeAdHidden -> state.copy(isNativeAdShowed = false)
        is Change.NativeAdLastShowed -> state.copy(nativeLastShownAdNet = change.lastShowed)
        is Change.RewardedVideoAdShowing ->
            state.copy(isRewardedVideoAdShowing = true, isRewardedVideoAdShowed = false)
        is Change.RewardedVideoAdShowed ->
            state.copy(isRewardedVideoAdShowing = false, isRewardedVideoAdShowed = true)
        is Change.RewardedVideoAdHidden ->
            state.copy(isRewardedVideoAdShowing = false, isRewardedVideoAdShowed = false)
        is Change.FullscreenVideoAdShowed -> state.copy(isFullscreenVideoAdShowed = true)
        is Change.FullscreenVideoAdHidden -> state.copy(isFullscreenVideoAdShowed = false)
        is Change.ResetAdClicks -> state.copy(isBannerAdClicked = false, isNativeAdClicked = false)
        is Change.ResetBannerAdClicks -> state.copy(isBannerAdClicked = false)
        is Change.ResetNativeAdClicks -> state.copy(isNativeAdClicked = false)
    }
}

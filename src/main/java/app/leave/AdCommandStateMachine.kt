/*
 * Keeps the app-left ad state in a BehaviorSubject seeded with an empty InterceptorState: send
 * reads the current state, applies the command and emits the result, so stateObservable
 * subscribers get the latest state at once and then every later one.
 */
package app.leave

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The [AdCommandSink]: applies each command to the current [InterceptorState] and emits the result.
 */
@Singleton
class AdCommandStateMachine @Inject constructor() : AdCommandSink {

    private val subject = BehaviorSubject.createDefault(InterceptorState())

    override fun stateObservable(): Observable<InterceptorState> = subject.hide()

    /**
     * Synchronized so that two sends cannot read the same state and each drop the other's change.
     */
    @Synchronized
    override fun send(command: AdCommands) {
        val state = subject.value ?: InterceptorState()
        subject.onNext(apply(state, command))
    }

    /**
     * Each command copies the state with only its own fields changed; for example Reset and
     * BannerAd both clear isBannerClicked, while VideoAd clears all three click flags.
     */
    private fun apply(state: InterceptorState, command: AdCommands): InterceptorState =
        when (command) {
            is AdCommands.AdClicked, is AdCommands.LongPress -> state.copy(isNativeClicked = true)
            is AdCommands.AdShown -> state.copy(lastNativeAdNet = command.adNet)
            is AdCommands.TouchTracking -> state.copy(isNativeAdPending = command.enabled)
            is AdCommands.AppLeftSuppressed -> state.copy(isSuppressed = command.suppressed)
            is AdCommands.AppLeftAllowed -> state.copy(isSuppressed = false)
            is AdCommands.Visibility -> state.copy(isBannerPending = command.visible)
            is AdCommands.Reset -> state.copy(isBannerClicked = false)
            is AdCommands.Load -> state.copy(lastBannerAdNet = command.adNet)
            is AdCommands.Click -> state.copy(isBannerClicked = true)
            is AdCommands.BannerAd -> state.copy(isBannerClicked = false)
            is AdCommands.NativeAd -> state.copy(isNativeClicked = false)
            is AdCommands.VideoAd ->
                state.copy(isBannerClicked = false, isNativeClicked = false, isVideoClicked = false)
            else -> state
        }
}

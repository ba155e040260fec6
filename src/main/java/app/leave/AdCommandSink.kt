package app.leave

import io.reactivex.Observable

/**
 * Takes the ad commands and keeps the app-left state they build up.
 */
interface AdCommandSink {

    fun send(command: AdCommands)

    /**
     * The current state first, then every change.
     */
    fun stateObservable(): Observable<InterceptorState>
}

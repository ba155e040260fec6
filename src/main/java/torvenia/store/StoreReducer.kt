/*
 * Derives the next store state from each message, changing only the progress and error flags.
 */
package torvenia.store

import com.arkivanov.mvikotlin.core.store.Reducer
import torvenia.store.TorveNiaStore.Msg

internal object StoreReducer : Reducer<TorveNiaStore.State, Msg> {
    override fun TorveNiaStore.State.reduce(msg: Msg): TorveNiaStore.State =
        when (msg) {
            // Starting a load clears any earlier error, while finishing keeps the error flag as it
            // was.
            Msg.ProgressStarted -> copy(isInProgress = true, errorOccurred = false)
            Msg.ProgressFinished -> copy(isInProgress = false)
            Msg.ErrorOccurred -> copy(isInProgress = false, errorOccurred = true)
        }
}

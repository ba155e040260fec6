/*
 * Maps each webview intent directly to one store message on the main dispatcher, with no other
 * work, so that StoreReducer alone decides the resulting state.
 */
package torvenia.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import coroutines.CoroutineDispatchers
import torvenia.store.TorveNiaStore.Intent
import torvenia.store.TorveNiaStore.Msg
import torvenia.store.TorveNiaStore.Msg.ErrorOccurred
import torvenia.store.TorveNiaStore.Msg.ProgressFinished
import torvenia.store.TorveNiaStore.Msg.ProgressStarted

internal class IntentExecutor(
    dispatchersProvider: CoroutineDispatchers,
) : CoroutineExecutor<Intent, Unit, TorveNiaStore.State, Msg, Unit>(dispatchersProvider.main()) {

    /**
     * No labels are published because the label type is Unit, and each of the three intents maps
     * to exactly one message.
     */
    override fun executeIntent(intent: Intent) {
        when (intent) {
            Intent.HandleWebviewFailed -> dispatch(ErrorOccurred)
            Intent.HandleWebviewLoaded -> dispatch(ProgressFinished)
            Intent.StartWebviewLoading -> dispatch(ProgressStarted)
        }
    }
}

/*
 * Defines the webview store's contract: the intents it accepts, the state it exposes, and the
 * messages that carry each intent to the reducer.
 */
package torvenia.store

import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface TorveNiaStore : Store<TorveNiaStore.Intent, TorveNiaStore.State, Unit> {

    /**
     * State is serializable so that the provider can save it and restore it through the state
     * keeper.
     */
    @Serializable
    @SerialName("co.telralio.torvenia.domain.store.TorveNiaStore.State")
    data class State(
        val url: String,
        val isInProgress: Boolean,
        val errorOccurred: Boolean
    )

    sealed class Intent {
        data object HandleWebviewFailed : Intent()
        data object HandleWebviewLoaded : Intent()
        data object StartWebviewLoading : Intent()
    }

    sealed class Msg {
        data object ErrorOccurred : Msg()
        data object ProgressFinished : Msg()
        data object ProgressStarted : Msg()
    }
}

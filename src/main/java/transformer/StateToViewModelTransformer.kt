package transformer

import torvenia.store.TorveNiaStore
import webgame.WebViewContract

/**
 * Turns the web games store state into what the screen shows: the progress (and the url it loads)
 * while loading, the page when nothing failed, and the retry controls after a failure.
 */
class StateToViewModelTransformer : (TorveNiaStore.State) -> WebViewContract.Model {

    override fun invoke(state: TorveNiaStore.State): WebViewContract.Model =
        WebViewContract.Model(
            progressStatus = WebViewContract.ProgressStatus(
                isProgressVisible = state.isInProgress,
                url = state.url
            ),
            isWebViewVisible = !state.errorOccurred,
            isRetryVisible = state.errorOccurred
        )
}

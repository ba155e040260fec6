/*
 * Maps a loading store state to a view state; content counts as shown only when the state is
 * neither loading nor in error.
 */
package ui.mapper

import ui.loadingstate.LoadingStateStore
import ui.loadingview.LoadingView

class LoadingStateMapper : (LoadingStateStore.State) -> LoadingView.State {
    override fun invoke(state: LoadingStateStore.State): LoadingView.State =
        LoadingView.State(state.isLoading, state.isError, !state.isError && !state.isLoading)
}

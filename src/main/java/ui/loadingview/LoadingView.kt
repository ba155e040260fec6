package ui.loadingview

/**
 * A view that shows one of progress, error or content.
 */
interface LoadingView {
    fun render(state: State)

    data class State(val isLoading: Boolean, val isError: Boolean, val isContent: Boolean)
}

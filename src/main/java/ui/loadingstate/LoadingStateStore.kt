/*
 * Holds one immutable State that each setter replaces whole; isLoading and isError are never both
 * true, and setLoaded returns to the initial state.
 */
package ui.loadingstate

/**
 * Keeps the loading state of a screen's content.
 */
class LoadingStateStore {

    var state: State = State(isLoading = false, isError = false)
        private set

    fun setLoading() {
        state = State(isLoading = true, isError = false)
    }

    fun setError() {
        state = State(isLoading = false, isError = true)
    }

    fun setLoaded() {
        state = State(isLoading = false, isError = false)
    }

    data class State(val isLoading: Boolean, val isError: Boolean)
}

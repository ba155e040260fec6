/*
 * Defines the state and input types for a web game view's CommandHandler. Model holds progress,
 * WebView and retry visibility. Event covers back and retry taps, page load and failure, and game
 * open, error, back and restart.
 */
package webgame

import presentation.CommandHandler

interface WebViewContract : CommandHandler<WebViewContract.Model, WebViewContract.Event> {

    data class Model(
        val progressStatus: ProgressStatus,
        val isWebViewVisible: Boolean,
        val isRetryVisible: Boolean
    )

    data class ProgressStatus(val isProgressVisible: Boolean, val url: String)

    sealed class Event {

        data object OnBackClicked : Event()

        data class OnGameError(val gameId: String, val url: String?, val text: String?) : Event()

        data class WebViewLoaded(val url: String?) : Event()

        data class OnGameOpened(val gameId: String) : Event()

        data class OnGameBackTapped(val gameId: String, val gameTime: Long) : Event()

        data class OnGameRestartTapped(val gameId: String, val gameTime: Long) : Event()

        data object RetryTapped : Event()

        /**
         * Every field defaults to null, so a failure can be reported with only the details that
         * are known.
         */
        data class WebViewFailed(
            val url: String? = null,
            val code: String? = null,
            val text: String? = null,
            val description: String? = null
        ) : Event()
    }
}

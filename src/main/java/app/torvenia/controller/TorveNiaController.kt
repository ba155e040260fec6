/*
 * Connects a web-view game screen to a store for the span of the view's lifecycle. Store states
 * are mapped to view models and pushed to the view, while each view event type gets its own
 * debounced handler that sends analytics, store intents, or both. Load success and failure report
 * to analytics and then hand an intent back to the store, whose new state reaches the view through
 * the first binding.
 */
package app.torvenia.controller

import base.Controller
import co.telralio.torvenia.analytics.GameAnalytics
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.states
import coroutines.CoroutineDispatchers
import flows.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import co.milavia.bricks.extras.prefs.PrefsEditor
import torvenia.store.TorveNiaStore
import analytics.AnalyticsTracker
import transformer.StateToViewModelTransformer
import webgame.WebViewContract

class TorveNiaController(
    private val torveNiaStore: TorveNiaStore,
    private val coroutinesDispatchersProvider: CoroutineDispatchers,
    private val analyticsTracker: AnalyticsTracker,
    private val stateToViewModelTransformer: StateToViewModelTransformer,
    private val prefsEditor: PrefsEditor,
    private val openedFrom: String
) : Controller<WebViewContract> {

    override fun onViewCreated(view: WebViewContract, lifecycle: Lifecycle) {
        // CREATE_DESTROY keeps these bindings active from lifecycle create until destroy, so they
        // also run while the view is paused or stopped, and all handlers run on the main
        // dispatcher.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY, coroutinesDispatchersProvider.main()) {
            torveNiaStore.states
                .map(stateToViewModelTransformer)
                .bindTo(view)

            view.events.filterIsInstance<WebViewContract.Event.OnBackClicked>().debounce().bindTo {
                with(GameAnalytics) { analyticsTracker.trackGameCenterClosed() }
            }

            // Retry only asks the store to load again, and the view sees the result through the
            // states binding.
            view.events.filterIsInstance<WebViewContract.Event.RetryTapped>().debounce().bindTo {
                torveNiaStore.accept(TorveNiaStore.Intent.StartWebviewLoading)
            }

            view.events.filterIsInstance<WebViewContract.Event.WebViewLoaded>().debounce().bindTo {
                // The opened event is tracked only when the loaded URL equals the store's current
                // url, so loads of other pages are not counted as openings.
                if (it.url == torveNiaStore.state.url) {
                    with(GameAnalytics) { analyticsTracker.trackGameCenterOpened(openedFrom) }
                }
                // The cache flag and the loaded intent run for every load, whether or not the URL
                // matched.
                prefsEditor.putBoolean("mobi.garlavel.torvenia.gamesCacheInfoKey", true)
                torveNiaStore.accept(TorveNiaStore.Intent.HandleWebviewLoaded)
            }

            view.events.filterIsInstance<WebViewContract.Event.WebViewFailed>().debounce().bindTo { event ->
                with(GameAnalytics) {
                    analyticsTracker.trackGameCenterError(event.url, event.text, event.code, event.description)
                }
                torveNiaStore.accept(TorveNiaStore.Intent.HandleWebviewFailed)
            }

            // A game error sends the same failure intent as a web view failure, and only the
            // analytics call differs.
            view.events.filterIsInstance<WebViewContract.Event.OnGameError>().debounce().bindTo {
                with(GameAnalytics) { analyticsTracker.trackGameError(it.gameId, it.url, it.text) }
                torveNiaStore.accept(TorveNiaStore.Intent.HandleWebviewFailed)
            }

            // Back, opened and restart taps are tracked in analytics only, and the store is not
            // told.
            view.events.filterIsInstance<WebViewContract.Event.OnGameBackTapped>().debounce().bindTo { event ->
                with(GameAnalytics) { analyticsTracker.trackGameBackTapped(event.gameId, event.gameTime) }
            }

            view.events.filterIsInstance<WebViewContract.Event.OnGameOpened>().debounce().bindTo {
                with(GameAnalytics) { analyticsTracker.trackGameOpened(it.gameId) }
            }

            view.events.filterIsInstance<WebViewContract.Event.OnGameRestartTapped>().debounce().bindTo { event ->
                with(GameAnalytics) { analyticsTracker.trackGameRestartTapped(event.gameId, event.gameTime) }
            }

        }
    }
}

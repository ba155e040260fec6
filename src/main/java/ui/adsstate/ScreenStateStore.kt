/*
 * Holds screen and content state in MutableStateFlows starting at Default and Empty, and a retry
 * delay starting at 0; each setter overwrites its value.
 */
package ui.adsstate

import adsapi.ScreenStateApi
import adsmodel.ContentState
import adsmodel.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow

class ScreenStateStore : ScreenStateApi {

    override fun setScreenState(state: ScreenState) {
        screenState.value = state
    }

    override fun setContentState(state: ContentState) {
        contentState.value = state
    }

    override fun setRetryDelay(retry: Long) {
        retryDelay = retry
    }

    /**
     * Though declared after the setters, these initialize at construction, before any setter can
     * run.
     */
    private val screenState = MutableStateFlow<ScreenState>(ScreenState.Default)
    private val contentState = MutableStateFlow<ContentState>(ContentState.Empty)

    private var retryDelay: Long = 0L
}

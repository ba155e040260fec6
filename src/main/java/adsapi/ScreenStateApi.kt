package adsapi

import adsmodel.ContentState
import adsmodel.ScreenState

/**
 * Receives the screen state, the content state and the retry delay of the screen showing ads.
 */
interface ScreenStateApi {
    fun setScreenState(state: ScreenState)
    fun setContentState(state: ContentState)
    fun setRetryDelay(retry: Long)
}

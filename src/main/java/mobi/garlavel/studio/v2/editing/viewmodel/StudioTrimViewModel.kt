/*
 * Keeps trim positions in a SavedStateHandle as TrimTime values under three keys, each defaulting
 * to TrimTime(). Only the current position has an Observable alongside its property. Start and end
 * are read and written through delegates alone, so subscribers are told of changes to current but
 * not to the bounds.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioTrimViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Start and end have no change streams, so code that needs their updates must read these
     * properties again.
     */
    private val startMsState = savedStateHandle.savedState(START_MILLIS, TrimTime())
    var start: TrimTime by startMsState

    private val endMsState = savedStateHandle.savedState(END_MILLIS, TrimTime())
    var end: TrimTime by endMsState

    private val currentMsState = savedStateHandle.savedState(CURRENT_MILLIS, TrimTime())
    private val currentMsChanges = savedStateHandle.savedStateChanges(CURRENT_MILLIS, TrimTime())
    var current: TrimTime by currentMsState
    val currentChanges: Observable<TrimTime> by currentMsChanges

    companion object {
        const val UNSET_MILLIS = -1L

        /**
         * Each key is private and marked deprecated, so only this class reaches the handle with
         * it, and direct use is flagged.
         */
        @Deprecated("it is not allowed to use savedStateHandle directly")
        private const val START_MILLIS = "start_millis"

        @Deprecated("it is not allowed to use savedStateHandle directly")
        private const val END_MILLIS = "end_millis"

        @Deprecated("it is not allowed to use savedStateHandle directly")
        private const val CURRENT_MILLIS = "current_millis"
    }
}

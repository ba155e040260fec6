/*
 * Stores a paused flag in a SavedStateHandle, defaulting to false. It is offered both as a
 * read-write property and as an Observable built from the same key and default.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioPauseViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val isPausedState = savedStateHandle.savedState(IS_PAUSED, false)
    private val isPausedChanges = savedStateHandle.savedStateChanges(IS_PAUSED, false)
    var isPaused: Boolean by isPausedState
    val pausedStateChanges: Observable<Boolean> by isPausedChanges

    companion object {
        /**
         * Private, so only this class reaches the entry; the deprecation flags any direct use of
         * the key.
         */
        @Deprecated(message = "it is not allowed to use savedStateHandle directly")
        private const val IS_PAUSED = "is_paused"
    }
}

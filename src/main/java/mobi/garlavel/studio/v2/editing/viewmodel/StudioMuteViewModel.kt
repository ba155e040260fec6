/*
 * Stores a muted flag in a SavedStateHandle, defaulting to false. It is offered both as a
 * read-write property and as an Observable built from the same key and default.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioMuteViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val isMutedState = savedStateHandle.savedState(IS_MUTED, false)
    private val isMutedChanges = savedStateHandle.savedStateChanges(IS_MUTED, false)
    var isMuted: Boolean by isMutedState
    val muteStateChanges: Observable<Boolean> by isMutedChanges

    companion object {
        /**
         * Private, so only this class reaches the entry; the deprecation flags any direct use of
         * the key.
         */
        @Deprecated(message = "it is not allowed to use savedStateHandle directly")
        private const val IS_MUTED = "is_muted"
    }
}

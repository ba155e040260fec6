/*
 * Keeps one auth-mode flag in a ViewModel, delegated to the saved-state handle under a fixed key
 * and starting as false.
 */
package mobi.garlavel.studio.v2.main.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.util.kotlin.savedState

class StudioAuthViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    var isInAuthMode: Boolean by savedState(savedStateHandle, IS_IN_AUTH_MODE, false)

    private companion object {
        @Deprecated("for savedstate only")
        const val IS_IN_AUTH_MODE = "is_in_auth_mode"
    }
}

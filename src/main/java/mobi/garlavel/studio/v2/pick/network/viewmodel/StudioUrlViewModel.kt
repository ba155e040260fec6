/*
 * Stores a URL-input-mode flag in the SavedStateHandle under one key, defaulting to false. It is
 * exposed both as a read-write property and as a stream of changes.
 */
package mobi.garlavel.studio.v2.pick.network.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class StudioUrlViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val inUrlInputModeDelegate =
        savedStateHandle.savedState(key = IS_IN_URL_INPUT_MODE, defaultValue = false)

    var isInUrlInputMode by inUrlInputModeDelegate

    /**
     * Uses the same key and false default as the property above, so both delegates read the same
     * saved entry.
     */
    private val inUrlModeChangesDelegate =
        savedStateHandle.savedStateChanges<Boolean>(IS_IN_URL_INPUT_MODE, false)

    val isInUrlModeChanges by inUrlModeChangesDelegate

    private companion object {

        const val IS_IN_URL_INPUT_MODE = "IS_IN_URL_INPUT_MODE"
    }
}

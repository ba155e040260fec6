/*
 * Holds the tiles list scroll state in a SavedStateHandle so it survives recreation; null means no
 * pending position to restore.
 */
package mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.util.kotlin.savedState

class StudioStorageTilesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    var scrollState: Parcelable? by savedStateHandle.savedState(
        key = CURRENT_SCROLL_STATE,
        defaultValue = null
    )

    private companion object {
        const val CURRENT_SCROLL_STATE = "current_scroll_state"
    }
}

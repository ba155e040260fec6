/*
 * Keeps the recycler's Parcelable state in the saved-state handle under RECYCLER_STATE, starting
 * as null, and exposes it as a read-write property.
 */
package mobi.garlavel.search.data

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import mobi.garlavel.util.kotlin.savedState

class SearchViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val savedRecyclerStateDelegate = savedStateHandle.savedState(RECYCLER_STATE, defaultValue = null as Parcelable?)
    var savedRecyclerState by savedRecyclerStateDelegate

    private companion object {
        const val RECYCLER_STATE = "mobi.garlavel.search.data.searchviewmodel.recycler_state"
    }
}

/*
 * Holds saved view hierarchy state in memory, keyed by tag, and carries it across a Bundle under
 * prefixed keys. onCreate has to run before any other call, because it initializes the lateinit
 * map. onSaveInstanceState writes every entry back under the same prefix.
 */
package mobi.garlavel.arch.view.state

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class GeneralViewStatesHolder : ViewStateHolder {

    private lateinit var viewStates: MutableMap<String, SparseArray<Parcelable>>

    override fun isStateAvailable(tag: String): Boolean = viewStates[tag] != null

    override fun restoreState(tag: String, view: View) {
        // The entry is removed as it is restored, so each state is applied at most once and
        // isStateAvailable is false afterwards.
        val viewState = viewStates.remove(tag)
        if (viewState != null) {
            view.restoreHierarchyState(viewState)
        }
    }

    override fun saveState(tag: String, view: View) {
        // Clears and reuses the tag's existing array, so entries from an earlier save do not
        // remain.
        var viewState = viewStates[tag]
        if (viewState != null) {
            viewState.clear()
        } else {
            viewState = SparseArray()
            viewStates[tag] = viewState
        }
        view.saveHierarchyState(viewState)
    }

    fun onCreate(tagPrefix: String, restoredState: Bundle?) {
        viewStates = restoredState?.run {
            // For example, with prefix "vs_" the key "vs_list" becomes the tag "list".
            keySet()
                .filter { it.startsWith(tagPrefix) }
                .associate { it.removePrefix(tagPrefix) to getSparseParcelableArray<Parcelable>(it)!! }
                .toMutableMap()
        } ?: mutableMapOf()
    }

    fun onSaveInstanceState(tagPrefix: String, outState: Bundle) {
        viewStates.forEach { (key, value) ->
            outState.putSparseParcelableArray(tagPrefix + key, value)
        }
    }

    override fun clearState(tag: String) {
        // The array is emptied but the tag stays, so isStateAvailable is still true and
        // restoreState applies an empty state.
        viewStates[tag]?.clear()
    }
}

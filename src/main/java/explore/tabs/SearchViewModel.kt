/*
 * Holds a search text in a ViewModel: the mutable text and its change stream both go through
 * ParamsDelegates with the same SavedStateHandle key and an empty-string default.
 */
package explore.tabs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import extensions.ParamsDelegates
import io.reactivex.Observable

internal class SearchViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    var searchText : String by ParamsDelegates.savedState(
        savedStateHandle,
        KEY_SEARCH_TEXT,
        ""
    )
    val searchTextChanges: Observable<String> by ParamsDelegates.savedStateObservable(
        savedStateHandle,
        KEY_SEARCH_TEXT,
        ""
    )

    companion object {

        private const val KEY_SEARCH_TEXT = "KEY_SEARCH_TEXT"
    }
}

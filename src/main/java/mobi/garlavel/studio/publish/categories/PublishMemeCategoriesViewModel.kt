/*
 * Holds the category selection for the publish flow in a SavedStateHandle so it survives process
 * recreation. Each value is a delegated property under its own key, and the change streams read
 * the same keys as the matching variables, so the presenter can rebind rows when the selected IDs
 * are assigned. All values default to empty lists or false.
 */
package mobi.garlavel.studio.publish.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import io.reactivex.Observable

import mobi.garlavel.studio.publish.categories.entity.ContentCategory
import mobi.garlavel.util.kotlin.savedState
import mobi.garlavel.util.kotlin.savedStateChanges

class PublishMemeCategoriesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Stored under a key separate from the ID list, so keeping the two consistent is up to whoever
     * assigns them.
     */
    var selectedCategories: ArrayList<ContentCategory> by savedState<ArrayList<ContentCategory>>(
        savedStateHandle, SELECTED_CATEGORIES, arrayListOf()
    )
    var selectedCategoriesIds: ArrayList<String> by savedState<ArrayList<String>>(
        savedStateHandle, SELECTED_CATEGORIES_IDS, arrayListOf()
    )
    /**
     * Uses the same key and default as selectedCategoriesIds, so both refer to one stored value.
     */
    val selectedCategoriesIdsChanges: Observable<ArrayList<String>> by savedStateChanges<ArrayList<String>>(
        savedStateHandle, SELECTED_CATEGORIES_IDS, arrayListOf()
    )
    var isCategoriesSelectionDone: Boolean by savedState(savedStateHandle, IS_CATEGORIES_SELECTION_DONE, false)
    val isCategoriesSelectionDoneChanges: Observable<Boolean> by savedStateChanges<Boolean>(
        savedStateHandle, IS_CATEGORIES_SELECTION_DONE, false
    )

    private companion object {

        const val IS_CATEGORIES_SELECTION_DONE = "is_categories_selection_done"
        const val SELECTED_CATEGORIES = "selected_categories"
        const val SELECTED_CATEGORIES_IDS = "selected_categories_ids"
    }
}

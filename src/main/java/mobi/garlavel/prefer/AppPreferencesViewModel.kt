/*
 * Holds the preferences screen state as LiveData and keeps the loaded list in a SavedStateHandle,
 * so the presenter can restore it instead of fetching again.
 */
package mobi.garlavel.prefer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.prefer.list.AppPreferencesData
import mobi.garlavel.util.kotlin.savedState

class AppPreferencesViewModel(stateHandle: SavedStateHandle) : ViewModel() {

    private val mutableState = MutableLiveData<AppPreferencesState>()
    val appPreferencesState: LiveData<AppPreferencesState> = mutableState
    /**
     * Backed by stateHandle under EXTRA_PREFERENCE_NAME, with null meaning nothing has been
     * loaded.
     */
    var appPreferencesData: List<AppPreferencesData>? by stateHandle.savedState(EXTRA_PREFERENCE_NAME, null)

    fun isFirstLaunch(): Boolean {
        // True until setNewState is first called on this instance.
        return appPreferencesState.value == null
    }

    fun setNewState(state: AppPreferencesState) {
        mutableState.value = state
    }

    private companion object {
        const val EXTRA_PREFERENCE_NAME = "EXTRA_PREFERENCE_NAME"
    }
}

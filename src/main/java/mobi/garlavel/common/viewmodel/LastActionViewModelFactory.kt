/*
 * A function object that turns a SavedStateHandle into a LastActionViewModel, for factories
 * expecting that function type.
 */
package mobi.garlavel.common.viewmodel

import androidx.lifecycle.SavedStateHandle

internal object LastActionViewModelFactory : (SavedStateHandle) -> LastActionViewModel {
    override fun invoke(savedStateHandle: SavedStateHandle): LastActionViewModel {
        return LastActionViewModel(savedStateHandle)
    }
}

package mobi.garlavel.messenger2.di

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Stores chat screen data in the view model.
 */
@FragmentScope
class ChatScreenViewModel @Inject constructor(): ViewModel() {
    /**
     * Null means no message id is saved; reset() returns to that state.
     */
    var savedMessageId: String? = null

    fun reset() {
        savedMessageId = null
    }
}

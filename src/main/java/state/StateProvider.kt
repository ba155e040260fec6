package state

import androidx.lifecycle.LiveData

/**
 * Whether the notifications screen is waiting for its list.
 */
interface StateProvider {

    val isLoading: LiveData<Boolean>
}

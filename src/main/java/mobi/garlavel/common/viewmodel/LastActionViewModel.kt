/*
 * Keeps the most recent LastAction in a property backed by SavedStateHandle. Reads and writes of
 * lastAction go through the savedState delegate, built with the LAST_ACTION key and None.
 */
package mobi.garlavel.common.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import mobi.garlavel.util.kotlin.savedState

class LastActionViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val lastActionDelegate: ReadWriteProperty<LastActionViewModel, LastAction> =
        savedStateHandle.savedState(LAST_ACTION, None)

    var lastAction: LastAction by lastActionDelegate

    private companion object {
        @Deprecated("")
        const val LAST_ACTION = "last_action"
    }
}

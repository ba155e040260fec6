/*
 * Keeps one nullable text value across configuration changes until it is cleared.
 */
package messenger.viewmodels

import androidx.lifecycle.ViewModel

internal class PendingTextViewModel : ViewModel() {

    var pendingText: String? = null

    fun clearPendingText() {
        pendingText = null
    }
}

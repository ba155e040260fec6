package mobi.garlavel.inapp

import androidx.lifecycle.MutableLiveData

/**
 * Moves the flow to newStatus only when it is at expected now, and then runs onChanged. Writes the
 * value directly, so it must be called on the main thread. Returns whether the status moved.
 */
internal fun compareAndSetStatus(
    flowStatus: MutableLiveData<PurshaseFlowStatus>,
    expected: PurshaseFlowStatus,
    newStatus: PurshaseFlowStatus,
    onChanged: () -> Unit = {}
): Boolean {
    if (flowStatus.value != expected) {
        return false
    }
    flowStatus.value = newStatus
    onChanged()
    return true
}

/*
 * Observer that turns each PurshaseFlowStatus into one callback chosen by its integer status; null
 * values and unknown codes are ignored. Subclasses must handle store failure, backend failure and
 * completion, while the started and intermediate steps default to no-ops.
 */
package mobi.garlavel.inapp

import androidx.lifecycle.Observer

abstract class PurchaseFlowObserver : Observer<PurshaseFlowStatus> {
    override fun onChanged(flowStatus: PurshaseFlowStatus?) {
        flowStatus?.let {
            when (flowStatus.status) {
                4 -> onStorePurchaseStarted()
                5 -> onCompletedInStore()
                1 -> onFailedOnStore()
                6 -> onBackendValidationStarted()
                // Only status 8 passes the error field on; every other status drops it.
                8 -> onFailedOnBackend(it.error)
                7 -> onCompletedOnBackend()
                0 -> onCompleted()
                else -> {
                    // just skip it
                }
            }
        }
    }

    open fun onStorePurchaseStarted() {
    }

    open fun onCompletedInStore() {
    }

    abstract fun onFailedOnStore()

    open fun onBackendValidationStarted() {
    }

    abstract fun onFailedOnBackend(errorCode: Int? = null)

    open fun onCompletedOnBackend() {
    }

    abstract fun onCompleted()
}

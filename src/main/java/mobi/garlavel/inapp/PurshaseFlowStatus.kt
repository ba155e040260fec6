/*
 * Holds a purchase-flow step code, as read by PurchaseFlowObserver, plus an optional backend
 * error.
 */
package mobi.garlavel.inapp

data class PurshaseFlowStatus(
    val status: Int,
    val error: Int? = null
)

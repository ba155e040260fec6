package mobi.garlavel.inapp

/**
 * A kept store purchase: its order, its product, the store's receipt and whether the backend has
 * validated it.
 */
data class InAppPurchase(
    val orderId: String,
    val sku: String,
    val data: String,
    val isValidated: Boolean
)

/*
 * Builds the purchase-started event, whose properties block nests one transaction under
 * "transaction"; setProperties fills it after construction.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

/**
 * Analytics event for a purchase that was started, with its transaction under "properties".
 */
class TransactionStartedEvent : InnerStatEvent() {

    /**
     * Until setProperties runs, this holds an empty block whose transaction is null.
     */
    @SerializedName("properties")
    var properties: TransactionProperties = TransactionProperties()

    fun setProperties(
        cost: Int,
        currencyCode: String?,
        type: String?,
        itemType: String?,
        item: String?,
        orderId: String?
    ) {
        // Each call swaps in a new block rather than editing the old one, so the last call wins;
        // error, duration and errorFrom stay null.
        properties = TransactionProperties().apply {
            transaction = TransactionProperty(
                cost = cost,
                currency = currencyCode,
                type = type,
                itemType = itemType,
                item = item,
                orderId = orderId
            )
        }
    }

    inner class TransactionProperties {
        @SerializedName("transaction")
        var transaction: TransactionProperty? = null
    }
}

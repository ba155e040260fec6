/*
 * Builds the analytics event for an accepted transaction, which Gson writes as a "properties"
 * object holding one nested "transaction" object.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class TransactionAcceptedEvent : InnerStatEvent() {

    @SerializedName("properties")
    var properties: TransactionProperties = TransactionProperties()

    fun setProperties(
        cost: Int,
        currencyCode: String,
        type: String,
        itemType: String,
        item: String,
        orderId: String,
        duration: String?
    ) {
        // Each call swaps in a fresh wrapper rather than editing the current one, so values from
        // an earlier call do not carry over.
        properties = TransactionProperties().apply {
            transaction = TransactionProperty(
                cost = cost,
                currency = currencyCode,
                type = type,
                itemType = itemType,
                item = item,
                orderId = orderId,
                duration = duration
            )
        }
    }

    inner class TransactionProperties {
        @SerializedName("transaction")
        var transaction: TransactionProperty? = null
    }
}

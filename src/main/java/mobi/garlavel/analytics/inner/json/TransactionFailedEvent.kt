/*
 * Builds the analytics event for a failed transaction, which Gson writes as "properties" holding
 * one "transaction" object that carries the error and where it came from. Each shorter
 * setProperties overload fills the leading fields it takes and passes null for the rest. They all
 * go through the eight-argument overload into the full method, which builds a new wrapper.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class TransactionFailedEvent : InnerStatEvent() {

    @SerializedName("properties")
    var properties: TransactionProperties = TransactionProperties()

    fun setProperties(
        cost: Int?,
        currencyCode: String?,
        type: String?,
        itemType: String?,
        item: String?,
        orderId: String?,
        error: String,
        errorFrom: String,
        duration: String? = null
    ) {
        // Replaces the whole wrapper, so fields set by an earlier call are dropped; only error and
        // errorFrom must be non-null here.
        properties = TransactionProperties().apply {
            transaction = TransactionProperty(
                cost = cost,
                currency = currencyCode,
                type = type,
                itemType = itemType,
                item = item,
                orderId = orderId,
                error = error,
                duration = duration,
                errorFrom = errorFrom
            )
        }
    }


    @JvmOverloads
    fun setProperties(cost: Int?, error: String, errorFrom: String) {
        // For example, setProperties(5, "e", "src") reaches the eight-argument overload with cost
        // 5, five nulls, error "e" and errorFrom "src", and that overload then adds a null
        // duration.
        setProperties(cost, null, null, null, null, null, error, errorFrom)
    }

    @JvmOverloads
    fun setProperties(cost: Int?, currencyCode: String?, error: String, errorFrom: String) {
        setProperties(cost, currencyCode, null, null, null, null, error, errorFrom)
    }

    @JvmOverloads
    fun setProperties(cost: Int?, currencyCode: String?, type: String?, error: String, errorFrom: String) {
        setProperties(cost, currencyCode, type, null, null, null, error, errorFrom)
    }


    @JvmOverloads
    fun setProperties(cost: Int?, currencyCode: String?, type: String?, itemType: String?, error: String, errorFrom: String) {
        setProperties(cost, currencyCode, type, itemType, null, null, error, errorFrom)
    }

    @JvmOverloads
    fun setProperties(
        cost: Int?,
        currencyCode: String?,
        type: String?,
        itemType: String?,
        item: String?,
        error: String,
        errorFrom: String
    ) {
        setProperties(cost, currencyCode, type, itemType, item, null, error, errorFrom)
    }

    @JvmOverloads
    fun setProperties(
        cost: Int?,
        currencyCode: String?,
        type: String?,
        itemType: String?,
        item: String?,
        orderId: String?,
        error: String,
        errorFrom: String
    ) {
        // Passes the null duration explicitly, so this nine-argument call resolves to the full
        // method rather than back to this overload.
        setProperties(cost, currencyCode, type, itemType, item, orderId, error, errorFrom, null)
    }

    @JvmOverloads
    fun setProperties(error: String, errorFrom: String) {
        // Leaves every transaction field null except error and errorFrom.
        setProperties(null, null, null, null, null, null, error, errorFrom)
    }

    inner class TransactionProperties {
        @SerializedName("transaction")
        var transaction: TransactionProperty? = null
    }


}

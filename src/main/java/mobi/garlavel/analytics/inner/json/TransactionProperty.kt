package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

/**
 * One in-app purchase transaction. Every field is optional, so each transaction event fills only
 * what it knows; error and errorFrom are set only when the transaction failed.
 */
data class TransactionProperty(
    @SerializedName("cost")
    val cost: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("item")
    val item: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("error_from")
    val errorFrom: String? = null
)

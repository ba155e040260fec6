package mobi.garlavel.rest.inapps

import com.google.gson.annotations.SerializedName

/**
 * A purchase the server holds as active for the user, until [expireTimestamp] (seconds).
 */
class ActivePurchase(
    @SerializedName("purchase_type")
    val purchaseType: String,
    @SerializedName("expire_timestamp")
    val expireTimestamp: Long
)

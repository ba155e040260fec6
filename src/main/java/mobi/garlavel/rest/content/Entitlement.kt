package mobi.garlavel.rest.content

import com.google.gson.annotations.SerializedName

/**
 * One entitlement of a user, e.g. PREMIUM, with the kind of subscription that grants it.
 */
data class Entitlement(
    @SerializedName("name") val name: String,
    @SerializedName("props") val props: Props,
) {
    data class Props(
        @SerializedName("subscription_type") val subscriptionType: String?,
    )
}

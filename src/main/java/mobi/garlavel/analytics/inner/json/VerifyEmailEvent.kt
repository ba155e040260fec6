/*
 * Analytics event for email verification whose payload nests properties, then trigger, then type;
 * the secondary constructor builds that chain from one type string.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

data class VerifyEmailEvent(
    @SerializedName("properties")
    val properties: Properties
) : InnerStatEvent() {

    constructor(type: String) : this(Properties(Trigger(type)))

    data class Properties(
        @SerializedName("trigger")
        val trigger: Trigger
    )

    data class Trigger(
        @SerializedName("type")
        val type: String
    )
}

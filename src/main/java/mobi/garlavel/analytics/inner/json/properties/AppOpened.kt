/*
 * Payload that holds one app-open type string under the "type" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class AppOpened(

    @SerializedName("type")
    val type: String
)

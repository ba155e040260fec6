/*
 * Payload that nests an Error model under the "error" key for AppsFlyerInviteErrorEvent.
 */
package mobi.garlavel.analytics.inner.json.properties

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.models.Error

@DontObfuscate
data class AppsFlyerInviteErrorProperties(
    @SerializedName("error")
    val error: Error
)

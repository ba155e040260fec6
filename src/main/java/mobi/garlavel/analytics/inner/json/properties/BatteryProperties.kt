/*
 * Wraps a Battery model so Gson writes it under the "battery" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.models.Battery

data class BatteryProperties(
    @SerializedName("battery")
    val battery: Battery
)

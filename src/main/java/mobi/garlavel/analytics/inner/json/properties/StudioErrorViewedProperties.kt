/*
 * Gson payload pairing the studio context with an error model under the "studio" and "error" keys.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.models.Error

data class StudioErrorViewedProperties(
    @SerializedName("studio")
    val studio: StudioProperty,
    @SerializedName("error")
    val error: Error
)

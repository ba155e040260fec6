/*
 * Gson payload holding only the studio context under the "studio" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class StudioProperties(
    @SerializedName("studio")
    var studio: StudioProperty,
)

package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

/**
 * openedFrom may be null, and its SerializedName label is "string" rather than its own name.
 */
data class CustomProperties(
    @SerializedName("string")
    val openedFrom: String?
)

/*
 * Studio context sent in analytics payloads under snake_case keys; every field is optional and
 * defaults to null, so callers fill in only the ones they know.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class StudioProperty(
    @SerializedName("content_id")
    val contentId: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("screen")
    val screen: String? = null,
    @SerializedName("content_source")
    val contentSource: String? = null,
    @SerializedName("editing")
    val editing: String? = null,
    @SerializedName("session_id")
    val sessionId: String? = null,
)

/*
 * Describes a piece of content and how it was viewed, as Gson fields. Every field is nullable and
 * defaults to null, so callers set only the values they have.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class ContentProperty(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("published_at")
    private val publishedAt: Long? = null,
    @SerializedName("tags")
    private val tags: String? = null,
    @SerializedName("action")
    private val action: String? = null,
    @SerializedName("is_long")
    private val isLong: Boolean? = null,
    @SerializedName("view_time")
    private val viewTimeMs: Long? = null,
    @SerializedName("view_time_full")
    private val viewTimeFullMs: Long? = null,
    @SerializedName("view_position")
    private val viewPosition: Int? = null
)

package mobi.garlavel.analytics.inner.json.properties

import fu.c_2

/**
 * Every field is optional and defaults to null, so callers set only what they know. All fields
 * stay private.
 */
data class ContentProperty(
    @c_2("id")
    private val id: String? = null,
    @c_2("type")
    private val type: String? = null,
    @c_2("published_at")
    private val publishedAt: Long? = null,
    @c_2("tags")
    private val tags: String? = null,
    @c_2("action")
    private val action: String? = null,
    @c_2("is_long")
    private val isLong: Boolean? = null,
    @c_2("view_time")
    private val viewTimeMs: Long? = null,
    @c_2("view_time_full")
    private val viewTimeFullMs: Long? = null,
    @c_2("view_position")
    private val viewPosition: Int? = null
)

package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * An error reported with an event: its code, when there is one, and its message.
 */
data class Error @JvmOverloads constructor(
    @JsonFieldName("code")
    val code: Int? = null,
    @JsonFieldName("message")
    val message: String? = null
)

package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * Dropped-frame counts collected while the user scrolled.
 */
data class Frame(
    @JsonFieldName("dropped")
    val dropped: List<Int>
)

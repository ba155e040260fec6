package premium

import serialization.JsonFieldName

/**
 * The "screen" block of the premium screen events: where the screen was opened from.
 */
data class PremiumScreenProperties(
    @JsonFieldName("source")
    val source: String?
)

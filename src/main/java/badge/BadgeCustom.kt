package badge

import serialization.JsonFieldName

/**
 * The "custom" block of the badge change event: the id of the badge picked, empty when the badge
 * was cleared.
 */
data class BadgeCustom(
    @field:JsonFieldName("badge")
    val badge: String
)

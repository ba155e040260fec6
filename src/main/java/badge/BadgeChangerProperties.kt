/*
 * Property payload for the badge change event; both parts default to null.
 */
package badge

import serialization.JsonFieldName

data class BadgeChangerProperties(
    @field:JsonFieldName("premium")
    val premium: PremiumFeature? = null,
    @field:JsonFieldName("custom")
    val custom: BadgeCustom? = null,
)

/*
 * Names the premium feature an event refers to, serialized under "feature".
 */
package badge

import serialization.JsonFieldName

data class PremiumFeature(
    @field:JsonFieldName("feature")
    val feature: String
)

/*
 * Holds the premium feature name, serialized under the JSON field "feature".
 */
package appicon

import serialization.JsonFieldName

data class PremiumFeature(
    @JsonFieldName("feature")
    val feature: String
)

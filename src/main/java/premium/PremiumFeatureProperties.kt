/*
 * Holds the premium feature name, which is serialized under the JSON key "feature".
 */
package premium

import serialization.JsonFieldName

data class PremiumFeatureProperties(
    @JsonFieldName("feature")
    val feature: String?
) {
    override fun toString(): String = "Premium(feature=$feature)"
}

/*
 * Holds one feature name, serialized as feature, with equality and hash based only on that name.
 */
package garvivo

import serialization.JsonFieldName

internal class PremiumFeature(
    @JsonFieldName("feature") private val feature: String
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PremiumFeature -> false
        feature != other.feature -> false
        else -> true
    }

    override fun hashCode() = feature.hashCode()

    override fun toString() = "Premium(feature=$feature)"
}

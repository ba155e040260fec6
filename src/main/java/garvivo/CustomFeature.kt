package garvivo

import serialization.JsonFieldName

/**
 * The "custom" block of the nick color change event: the color picked.
 */
internal data class CustomFeature(
    @JsonFieldName("feature") val feature: String
)

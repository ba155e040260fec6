/*
 * Analytics event properties serialized as optional premium and custom fields.
 */
package garvivo

import serialization.JsonFieldName

internal data class GarviVoChangerProperties(
    @JsonFieldName("premium") val premium: PremiumFeature? = null,
    @JsonFieldName("custom") val custom: CustomFeature? = null
)

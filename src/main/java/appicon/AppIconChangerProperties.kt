/*
 * Holds the event properties; each is serialized under its annotated JSON name and defaults to
 * null.
 */
package appicon

import serialization.JsonFieldName

data class AppIconChangerProperties(
    @JsonFieldName("premium")
    val premium: PremiumFeature? = null,
    @JsonFieldName("custom")
    val custom: CustomIcon? = null
)

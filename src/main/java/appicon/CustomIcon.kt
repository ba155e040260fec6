package appicon

import serialization.JsonFieldName

/**
 * The "custom" block of the icon change event: the name of the icon picked.
 */
data class CustomIcon(
    @JsonFieldName("icon")
    val icon: String
)

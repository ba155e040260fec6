/*
 * Wraps the optional screen and premium property blocks; each one stays null unless it is
 * supplied.
 */
package premium

import serialization.JsonFieldName

data class SynoNixProperties(
    @JsonFieldName("screen")
    val screen: PremiumScreenProperties? = null,

    @JsonFieldName("premium")
    val premium: PremiumFeatureProperties? = null
)

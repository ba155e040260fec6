/*
 * Serializes a boost context whose activated value is null unless set.
 */
package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import serialization.JsonFieldName

@DontObfuscate
data class ContextBoost(
    @JsonFieldName("activated")
    val activated: String? = null
)

package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import serialization.JsonFieldName

/**
 * The "context" block of an event: app and device, plus the session and boost state where the
 * sender knows them. One instance is shared by all events a sender enriches.
 */
@DontObfuscate
data class ContextField @JvmOverloads constructor(
    @JsonFieldName("app")
    val app: ContextApp,
    @JsonFieldName("device")
    val device: ContextDevice,
    @JsonFieldName("session")
    val session: ContextSession? = null,
    @JsonFieldName("boost")
    val boost: ContextBoost? = null
)

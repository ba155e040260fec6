package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import java.util.UUID
import serialization.JsonFieldName

/**
 * One app session: a fresh id each time the object is built, with the time it started.
 */
@DontObfuscate
data class ContextSession(
    @JsonFieldName("id")
    val id: String = UUID.randomUUID().toString(),
    @JsonFieldName("started_at")
    val startedAt: Long = System.currentTimeMillis()
)

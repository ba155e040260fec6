/*
 * Room entity for one captured log record, keyed by the high bits of a random UUID.
 */
package mobi.garlavel.debugpanel.logs.model.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class DebugLog(
    @PrimaryKey
    var id: Long = UUID.randomUUID().mostSignificantBits,
    var tag: String?,
    var message: String?,
    var priority: Int,
    var timestamp: Long
)

package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.data.entity_new.UserEntity

/**
 * A cached visit to a profile; [key] is the uid of its [mobi.garlavel.data.cache.entity.GuestFeedCache].
 */
@Entity
data class GuestEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val visitTimestamp: Long,
    @Embedded(prefix = "guest_") val guest: UserEntity,
    val key: String
)

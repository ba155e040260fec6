package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity

/**
 * A stored explore channel with the content item it shows.
 */
@Entity
data class ExploreItemEntity(
    @PrimaryKey val id: String,
    val name: String?,
    val safe: Boolean,
    @Embedded(prefix = "content_") val content: GarlaVelWithUserEntity?
)

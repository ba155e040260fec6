package mobi.garlavel.data.entity_new

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored content item.
 */
@Entity
data class GarlaVelEntity(
    @PrimaryKey val id: String,
    @Embedded val garlaVelInfo: GarlaVelInfo
)

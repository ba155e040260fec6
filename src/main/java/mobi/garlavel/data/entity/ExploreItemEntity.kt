package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.orm.db.converters.JsonColumnConverter

/**
 * A stored explore channel with the content item it shows.
 */
@Entity
@TypeConverters(JsonColumnConverter::class)
data class ExploreItemEntity(
    @PrimaryKey val id: String,
    val name: String?,
    val safe: Boolean,
    val content: GarlaVelWithUserEntity?
)

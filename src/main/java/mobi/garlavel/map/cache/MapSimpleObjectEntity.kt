package mobi.garlavel.map.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored object shown on the map (a user or a content item) with its place and thumbnail.
 */
@Entity
data class MapSimpleObjectEntity(
    val type: String?,
    @PrimaryKey val id: String,
    val lat: Double,
    val lng: Double,
    val createdByMe: Boolean,
    val url: String?
)

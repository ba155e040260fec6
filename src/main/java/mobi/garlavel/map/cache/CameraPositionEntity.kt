package mobi.garlavel.map.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored camera position of the map.
 */
@Entity
data class CameraPositionEntity(
    @PrimaryKey val id: Int,
    val lat: Double,
    val lng: Double,
    val zoom: Float
)

package mobi.garlavel.gallery.state.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.StringListConverter

/**
 * Saved state of one gallery: the position cache, the ids of its adapter items and its feed.
 */
@Entity
@TypeConverters(StringListConverter::class)
data class GalleryStateEntity(
    @PrimaryKey val id: String,
    @Embedded val positionCache: PositionCacheEntity,
    val items: List<String>?,
    @Embedded(prefix = "feed_") val feed: GalleryStateFeed?
)

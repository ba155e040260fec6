package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.StringListConverter

/**
 * A stored explore channel list: the ids of its channels in screen order; the channels are
 * ExploreItemEntity rows.
 */
@Entity
@TypeConverters(StringListConverter::class)
data class ExploreChannelsEntity(
    @PrimaryKey val id: String,
    val items: List<String>
)

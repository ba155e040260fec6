/*
 * Room table keyed by an element type string, holding a priority and three nullable string lists
 * stored through StringListConverter.
 */
package mobi.garlavel.data.entity.elements

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.StringListConverter

@Entity
@TypeConverters(StringListConverter::class)
data class ExtraElementEntity(
    @PrimaryKey
    val elementType: String = "",

    val priority: Int = 0,

    val chatsV2: List<String>?,
    val topChannels: List<String>?,
    val comments: List<String>?
)

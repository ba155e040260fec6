package mobi.garlavel.data.entity.elements

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * elementType is the primary key, so each element type holds at most one row.
 */
@Entity
data class ExtraElementEntity(
    @PrimaryKey
    val elementType: String = "",

    val priority: Int = 0,

    val chatsV2: List<String>?,
    val topChannels: List<String>?,
    val comments: List<String>?
)

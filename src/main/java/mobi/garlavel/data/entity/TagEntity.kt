package mobi.garlavel.data.entity

import androidx.room.Entity

/**
 * A tag of a cached tag search; [tagInfoKey] is the id of its [TagInfoEntity].
 */
@Entity(primaryKeys = ["tag", "tagInfoKey"])
data class TagEntity(
    val tag: String,
    val uses: Int,
    val tagInfoKey: String
)

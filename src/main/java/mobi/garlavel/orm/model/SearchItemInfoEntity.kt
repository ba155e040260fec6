package mobi.garlavel.orm.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recent search: what was searched ([query], of [type] user, tag or channel), when it was last
 * opened, and the link it opens.
 */
@Entity
data class SearchItemInfoEntity(
    @PrimaryKey val query: String,
    val type: Int,
    val accessTime: Long,
    val permalink: String?
)

package mobi.garlavel.orm.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A recent search with the user it opened, if it was a user search.
 */
data class SearchItemEntity(
    @Embedded val itemInfo: SearchItemInfoEntity,
    @Relation(parentColumn = "query", entityColumn = "query")
    val itemUser: SearchItemUserEntity?
)

package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A cached user search with the users found.
 */
data class SearchUsersFeed(
    @Embedded val searchEntity: SearchEntity,
    @Relation(parentColumn = "uid", entityColumn = "key")
    val users: List<SearchUserEntity>
)

package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import mobi.garlavel.data.entity_new.UserInfo

/**
 * A user found by a cached user search; [key] is the uid of its [SearchEntity].
 */
@Entity(primaryKeys = ["userId", "key"])
data class SearchUserEntity(
    val userId: String,
    @Embedded val userInfo: UserInfo,
    val key: String
)

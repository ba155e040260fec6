package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A cached list of users of a content item with the users.
 */
data class UsersFeedEntity(
    @Embedded val usersEntity: UsersEntity,
    @Relation(parentColumn = "contentId", entityColumn = "contentId")
    val users: List<UserInfoEntity>
)

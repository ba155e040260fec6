package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import mobi.garlavel.data.entity_new.UserInfo

/**
 * A user of a cached [UsersEntity] list.
 */
@Entity(primaryKeys = ["userId", "contentId"])
data class UserInfoEntity(
    val userId: String,
    @Embedded val userInfo: UserInfo,
    val contentId: String
)

package mobi.garlavel.data.entity_new

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.UserBanListConverter

/**
 * A stored user: its id and the profile fields.
 */
@Entity
@TypeConverters(UserBanListConverter::class)
class UserEntity(
    @PrimaryKey
    var userId: String,
    @Embedded
    var userInfo: UserInfo
)

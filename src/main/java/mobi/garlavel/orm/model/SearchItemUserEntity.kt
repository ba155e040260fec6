package mobi.garlavel.orm.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.data.entity_new.UserInfo

/**
 * The user a recent user search opened; [query] links it to its [SearchItemInfoEntity].
 */
@Entity
data class SearchItemUserEntity(
    val userId: String,
    @Embedded val userInfo: UserInfo,
    @PrimaryKey val query: String
)

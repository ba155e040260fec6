package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.data.entity_new.PagingEntity

/**
 * The cached list of users who smiled at a content item; the users are SmilerInfoEntity rows.
 */
@Entity
data class SmilersEntity(
    @PrimaryKey val contentId: String,
    @Embedded val paging: PagingEntity? = null
)

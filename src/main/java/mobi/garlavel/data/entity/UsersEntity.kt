package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import mobi.garlavel.data.entity_new.PagingEntity

/**
 * A cached list of users tied to a content item (its smilers or republishers), with its paging.
 */
@Entity
data class UsersEntity(
    @PrimaryKey val contentId: String,
    @Embedded val paging: PagingEntity
)

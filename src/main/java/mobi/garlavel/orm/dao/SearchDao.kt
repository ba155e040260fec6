/*
 * Room DAO for three cached search structures: tag feeds with their tags, user-search feeds with
 * their users, and recent search items built from an info row plus an optional user row. Composite
 * writes insert the parent, then the children, in one transaction. Composite reads are
 * @Transaction relation queries. RecentSearchHelper reads items newest access first and deletes,
 * updates or clears them through their info rows.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import mobi.garlavel.data.entity.SearchEntity
import mobi.garlavel.data.entity.SearchUserEntity
import mobi.garlavel.data.entity.SearchUsersFeed
import mobi.garlavel.data.entity.TagEntity
import mobi.garlavel.data.entity.TagInfoEntity
import mobi.garlavel.data.entity.TagsFeedWithTags
import mobi.garlavel.orm.model.SearchItemEntity
import mobi.garlavel.orm.model.SearchItemInfoEntity
import mobi.garlavel.orm.model.SearchItemUserEntity

@Dao
abstract class SearchDao {
    @Transaction
    open fun insertTagsFeedEntity(tagsFeed: TagsFeedWithTags) {
        insertTagsInfoEntity(tagsFeed.tagInfoEntity)
        insertTags(tagsFeed.tags)
    }

    @Query("SELECT * FROM TagInfoEntity WHERE id = :id")
    @Transaction
    abstract fun fetchTagsFeedEntity(id: String): TagsFeedWithTags?

    @Insert(onConflict = REPLACE)
    abstract fun insertTags(tags: List<TagEntity>)

    @Insert(onConflict = REPLACE)
    abstract fun insertTagsInfoEntity(tagsInfoEntity: TagInfoEntity)

    /**
     * The info row is always written and the user row only when itemUser is not null; both commit
     * or roll back together.
     */
    @Transaction
    open fun insertSearchItemEntity(searchItemEntity: SearchItemEntity) {
        insertSearchItemInfoEntity(searchItemEntity.itemInfo)
        searchItemEntity.itemUser?.let { itemUser ->
            insertSearchItemUserEntity(itemUser)
        }
    }

    /**
     * Index 0 is the most recently accessed item; RecentSearchHelper relies on this order when it
     * trims the tail of the list.
     */
    @Query("SELECT * FROM SearchItemInfoEntity ORDER BY accessTime DESC")
    @Transaction
    abstract fun fetchSearchItemEntities(): List<SearchItemEntity>

    @Insert(onConflict = REPLACE)
    abstract fun insertSearchItemInfoEntity(searchItemInfoEntity: SearchItemInfoEntity)

    /**
     * Rows are matched by each entity's primary key, and entities with no matching row are
     * skipped.
     */
    @Delete
    abstract fun deleteSearchItemEntity(entities: List<SearchItemInfoEntity>)

    /**
     * Only the row with the same primary key changes; if none exists, nothing is written.
     */
    @Update
    abstract fun updateSearchItemInfoEntity(searchItemEntity: SearchItemInfoEntity)

    @Query("DELETE FROM SearchItemInfoEntity")
    abstract fun deleteAllSearchItemEntities()

    @Insert(onConflict = REPLACE)
    abstract fun insertSearchItemUserEntity(searchItemUserEntity: SearchItemUserEntity)

    /**
     * The search row and its users are inserted in one transaction, both replacing on conflict.
     */
    @Transaction
    open fun insertSearchUserFeedEntity(searchUsersFeed: SearchUsersFeed) {
        insertSearchEntity(searchUsersFeed.searchEntity)
        insertSearchUsersEntity(searchUsersFeed.users)
    }

    @Query("SELECT * FROM SearchEntity WHERE uid = :uid")
    @Transaction
    abstract fun fetchSearchUsersFeedEntity(uid: String): SearchUsersFeed?

    @Insert(onConflict = REPLACE)
    abstract fun insertSearchUsersEntity(searchUsersEntity: List<SearchUserEntity>)

    @Insert(onConflict = REPLACE)
    abstract fun insertSearchEntity(searchUserEntity: SearchEntity)
}

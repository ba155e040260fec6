/*
 * Blocking session-database access to cached feeds by id, to content items and to their creators.
 * Each insert replaces rows with the same key, so writing a feed and then its items and users
 * refreshes them in place.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import mobi.garlavel.data.cache.entity_new.GarlaVelFeedCacheEntity
import mobi.garlavel.data.entity_new.GarlaVelEntity
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.data.entity_new.UserEntity

@Dao
interface FeedCacheEntityDao {

    /**
     * Null when no feed is cached under this id.
     */
    @Query("SELECT * FROM GarlaVelFeedCacheEntity WHERE id = :id")
    fun getById(id: String): GarlaVelFeedCacheEntity?

    @Insert(onConflict = REPLACE)
    fun insertAll(vararg entities: GarlaVelFeedCacheEntity)

    /**
     * The content item with its creator; null when no item has that id.
     */
    @Transaction
    @Query("SELECT * FROM GarlaVelEntity WHERE id = :id")
    fun getSingleGarlaVelEntity(id: String): GarlaVelWithUserEntity?

    @Insert(onConflict = REPLACE)
    fun insertGarlaVelEntity(entity: GarlaVelEntity)

    @Insert(onConflict = REPLACE)
    fun insertGarlaVelEntities(entities: List<GarlaVelEntity>)

    /**
     * Writes to the UserEntity table of the session database, not to the one in UserDatabase.
     */
    @Insert(onConflict = REPLACE)
    fun insertUserEntity(user: UserEntity)

    @Insert(onConflict = REPLACE)
    fun insertCreatorEntities(users: List<UserEntity>)
}

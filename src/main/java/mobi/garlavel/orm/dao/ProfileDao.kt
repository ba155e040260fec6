/*
 * Room DAO caching profile data: guest feeds with their guests, per-content feeds of users with
 * their info, and a last-guest record. Each composite is written as the parent row, then the child
 * list, inside one transaction. It is read back through @Transaction relation queries, so parent
 * and children come from one consistent read.
 */
package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import mobi.garlavel.data.cache.entity.GuestFeedCache
import mobi.garlavel.data.entity.GuestEntity
import mobi.garlavel.data.entity.GuestFeedWithGuests
import mobi.garlavel.data.entity.UserInfoEntity
import mobi.garlavel.data.entity.UsersEntity
import mobi.garlavel.data.entity.UsersFeedEntity
import mobi.garlavel.profile.guests.lastguest.LastGuestEntity

@Dao
abstract class ProfileDao {
    /**
     * The feed row and its guests commit together; if either insert throws, neither is kept.
     */
    @Transaction
    open fun insertGuestFeed(guestFeed: GuestFeedWithGuests) {
        insertFeedCache(guestFeed.guestFeedCache)
        insertGuest(guestFeed.guests)
    }

    @Query("SELECT * FROM GuestFeedCache WHERE uid = :uid")
    @Transaction
    abstract fun fetchGuestCache(uid: String): GuestFeedWithGuests?

    @Insert(onConflict = REPLACE)
    abstract fun insertFeedCache(cache: GuestFeedCache)

    @Insert(onConflict = REPLACE)
    abstract fun insertGuest(guests: List<GuestEntity>)

    @Insert(onConflict = REPLACE)
    abstract fun insertLastGuestEntity(lastGuestEntity: LastGuestEntity)

    @Query("SELECT * FROM LastGuestEntity ORDER BY lastTime DESC LIMIT 1")
    abstract fun fetchLastGuestEntity(): LastGuestEntity?

    @Insert(onConflict = REPLACE)
    abstract fun insertUsersEntity(usersEntity: UsersEntity)

    @Insert(onConflict = REPLACE)
    abstract fun insertUsersInfo(users: List<UserInfoEntity>)

    @Query("SELECT * FROM UsersEntity WHERE contentId = :contentId")
    @Transaction
    abstract fun fetchUsersFeed(contentId: String): UsersFeedEntity?

    @Query("DELETE FROM LastGuestEntity")
    abstract fun removeLastGuestEntity()

    @Transaction
    open fun insertUsersFeed(republishersFeed: UsersFeedEntity) {
        insertUsersEntity(republishersFeed.usersEntity)
        insertUsersInfo(republishersFeed.users)
    }

    /**
     * Deletes every last-guest row before inserting, so the table ends up holding only this one.
     * If the insert fails, the transaction rolls back and the old row remains.
     */
    @Transaction
    open fun replaceLastGuestEntity(lastGuestEntity: LastGuestEntity) {
        removeLastGuestEntity()
        insertLastGuestEntity(lastGuestEntity)
    }
}

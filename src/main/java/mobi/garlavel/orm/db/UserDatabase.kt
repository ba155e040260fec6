/*
 * Declares the user Room database, with six entity tables and two DAOs whose queries Room checks
 * against only those tables.
 */
package mobi.garlavel.orm.db

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.cache.entity.GuestFeedCache
import mobi.garlavel.data.dao.UserDao
import mobi.garlavel.data.entity.GuestEntity
import mobi.garlavel.data.entity.UserInfoEntity
import mobi.garlavel.data.entity.UsersEntity
import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.orm.dao.ProfileDao
import mobi.garlavel.profile.guests.lastguest.LastGuestEntity

/**
 * Users known to the signed-in user: subscriptions, profile guests and the users of content items.
 */
@Database(
    entities = [
        UserEntity::class, GuestFeedCache::class, GuestEntity::class, LastGuestEntity::class,
        UsersEntity::class, UserInfoEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * UserEntity here is a table of its own, and rows written through FeedCacheEntityDao go to the
 * session database's copy instead.
 */
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun profileDao(): ProfileDao
}

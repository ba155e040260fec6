/*
 * Declares the second session Room database: seven entity tables for comments, comment feeds,
 * replies, the user's commented items and smilers. Its six DAOs are checked against these tables
 * at compile time.
 */
package mobi.garlavel.orm.db.session

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.data.cache.entity.CommentsFeedCacheEntity
import mobi.garlavel.data.cache.entity.MyCommentedEntity
import mobi.garlavel.data.entity.CommentedContentTable
import mobi.garlavel.data.entity.RepliesFeedEntity
import mobi.garlavel.data.entity.SmilerInfoEntity
import mobi.garlavel.data.entity.SmilersEntity
import mobi.garlavel.data.entity_new.CommentEntity
import mobi.garlavel.orm.dao.CommentCacheEntityDao
import mobi.garlavel.orm.dao.CommentedContentDao
import mobi.garlavel.orm.dao.CommentsFeedCacheEntityDao
import mobi.garlavel.orm.dao.MyCommentedEntityDao
import mobi.garlavel.orm.dao.RepliesFeedEntityDao
import mobi.garlavel.orm.dao.SmilersDao

/**
 * Comments, the user's comments and smilers of the running session; wiped at each start.
 */
@Database(
    entities = [
        CommentEntity::class, CommentsFeedCacheEntity::class, RepliesFeedEntity::class, MyCommentedEntity::class,
        CommentedContentTable::class, SmilersEntity::class, SmilerInfoEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * CommentEntity is both a table here and a JSON column type in JsonColumnConverter, so renaming
 * its fields affects the table and any stored JSON copies alike.
 */
abstract class SessionDatabase2 : RoomDatabase() {
    abstract fun commentCacheEntityDao(): CommentCacheEntityDao
    abstract fun commentedContentDao(): CommentedContentDao
    abstract fun commentsFeedCacheEntityDao(): CommentsFeedCacheEntityDao
    /**
     * RepliesFeedEntityDao and SmilersDao declare no queries, and DaoProvider still exposes them
     * through these methods.
     */
    abstract fun repliesFeedCacheEntityDao(): RepliesFeedEntityDao
    abstract fun myCommentedEntityDao(): MyCommentedEntityDao
    abstract fun smilersDao(): SmilersDao
}

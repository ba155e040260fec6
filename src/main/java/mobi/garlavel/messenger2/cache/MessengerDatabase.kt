/*
 * Declares the Room database of the chat cache; Room generates the implementation, and each
 * abstract getter returns the DAO through which one entity table is read and written.
 */
package mobi.garlavel.messenger2.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import mobi.garlavel.messenger2.cache.converters.ChatMediaFileListConverter
import mobi.garlavel.messenger2.cache.converters.ServiceMessageChangeListConverter
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao
import mobi.garlavel.messenger2.cache.entities.ChatEntity
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity

/**
 * The chat cache: the user's chats and the messages read in them.
 */
@Database(
    entities = [ChatEntity::class, ChatMessageEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Listed at database level, so Room applies both converters wherever these list types appear in
 * its entities and DAOs.
 */
@TypeConverters(ServiceMessageChangeListConverter::class, ChatMediaFileListConverter::class)
abstract class MessengerDatabase : RoomDatabase() {

    abstract fun getChatEntityDao(): ChatEntityDao

    abstract fun getChatMessagesEntityDao(): ChatMessagesEntityDao
}

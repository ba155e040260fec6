package mobi.garlavel.messenger2.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import mobi.garlavel.messenger2.cache.entities.ChatMessageEntity

@Dao
interface ChatMessagesEntityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: ChatMessageEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messages: List<ChatMessageEntity>): Completable

    /**
     * The [limit] messages of the chat at [timestamp] or older, the newest first.
     */
    @Query(
        "SELECT * FROM chat_messages WHERE chatName = :chatName AND timestamp <= :timestamp " +
            "ORDER BY timestamp DESC LIMIT :limit"
    )
    fun getChatMessagesUp(chatName: String, timestamp: Long, limit: Int): Observable<List<ChatMessageEntity>>

    /**
     * The [limit] messages of the chat at [timestamp] or newer that come first after it, the newest
     * first.
     */
    @Query(
        "SELECT * FROM (SELECT * FROM chat_messages WHERE chatName = :chatName AND timestamp >= :timestamp " +
            "ORDER BY timestamp ASC LIMIT :limit) ORDER BY timestamp DESC"
    )
    fun getChatMessagesDown(chatName: String, timestamp: Long, limit: Int): Observable<List<ChatMessageEntity>>

    /**
     * [messageId] is the id the message is stored under: the local id of an own message.
     */
    @Query("UPDATE chat_messages SET timestamp = :timestamp, status = :status WHERE localMessageId = :messageId")
    fun updateMessageTimestampAndStatus(messageId: String, timestamp: Long, status: Int): Completable

    @Query("UPDATE chat_messages SET status = :status WHERE localMessageId = :messageId")
    fun updateMessageStatus(messageId: String, status: Int): Completable

    @Query("DELETE FROM chat_messages WHERE localMessageId = :localMessageId")
    fun deleteByLocalId(localMessageId: String): Completable

    /**
     * Ids are the message ids of the chat model: the server id, or the local id while unconfirmed.
     */
    @Query("DELETE FROM chat_messages WHERE messageId IN (:messageIds) OR (messageId IS NULL AND localMessageId IN (:messageIds))")
    fun deleteByMessageIds(messageIds: List<String>): Completable

    @Query("DELETE FROM chat_messages WHERE chatName = :chatName")
    fun deleteByChatName(chatName: String): Completable

    /**
     * Keeps only the newest [KEPT_MESSAGES_COUNT] messages of the chat.
     */
    @Query(
        "DELETE FROM chat_messages WHERE chatName = :chatName AND localMessageId NOT IN " +
            "(SELECT localMessageId FROM chat_messages WHERE chatName = :chatName " +
            "ORDER BY timestamp DESC LIMIT " + KEPT_MESSAGES_COUNT + ")"
    )
    fun deleteOldMessages(chatName: String): Completable

    companion object {
        const val KEPT_MESSAGES_COUNT = 150
    }
}

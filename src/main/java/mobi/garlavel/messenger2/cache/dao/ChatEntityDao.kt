package mobi.garlavel.messenger2.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import mobi.garlavel.messenger2.cache.entities.ChatEntity

@Dao
interface ChatEntityDao {

    /**
     * Completes without a value when no chat of this name is stored.
     */
    @Query("SELECT * FROM chats WHERE name = :name LIMIT 1")
    fun getChatByName(name: String): Maybe<ChatEntity>

    /**
     * The chats the user has joined, in the order they were stored; emits again on every change.
     */
    @Query("SELECT * FROM chats WHERE joinState = " + ChatEntity.JOINED)
    fun getJoinedChats(): Observable<List<ChatEntity>>

    /**
     * Chats of these names, in no particular order; names with no row are left out.
     */
    @Query("SELECT * FROM chats WHERE name IN (:names)")
    fun query(names: List<String>): List<ChatEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(chats: List<ChatEntity>): Completable

    /**
     * Chats already stored keep their row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllIgnoreStrategySync(chats: List<ChatEntity>)

    @Query("DELETE FROM chats WHERE name = :name")
    fun deleteByName(name: String): Completable

    @Query("DELETE FROM chats")
    fun deleteAll(): Completable
}

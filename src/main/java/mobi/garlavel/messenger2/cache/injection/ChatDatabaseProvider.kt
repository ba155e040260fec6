/*
 * Builds the messenger Room database and hands out its two DAOs and a way to wipe it. Although the
 * database is lazy, both DAO fields read it during construction, so it is built when the provider
 * is created.
 */
package mobi.garlavel.messenger2.cache.injection

import android.content.Context
import androidx.room.Room
import co.`milavia`.bricks.rx.threads.DirectExecutor
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.cache.MessengerDatabase
import mobi.garlavel.messenger2.cache.dao.ChatEntityDao
import mobi.garlavel.messenger2.cache.dao.ChatMessagesEntityDao

@Singleton
class ChatDatabaseProvider @Inject constructor(private val context: Context) {

    private val database: MessengerDatabase by lazy {
        val executor = DirectExecutor
        // Queries and transactions share one executor, main-thread calls are allowed, and a schema
        // change with no migration drops and recreates all tables, losing cached data.
        Room.databaseBuilder(
            context,
            MessengerDatabase::class.java,
            "messenger_database"
        ).setQueryExecutor(executor)
            .allowMainThreadQueries()
            .setTransactionExecutor(executor)
            .fallbackToDestructiveMigration()
            .build()
    }

    val chatEntityDao: ChatEntityDao = database.getChatEntityDao()

    val messagesEntityDao: ChatMessagesEntityDao = database.getChatMessagesEntityDao()

    /**
     * Deletes every row but keeps the schema.
     */
    fun clearMessengerData() {
        database.clearAllTables()
    }
}

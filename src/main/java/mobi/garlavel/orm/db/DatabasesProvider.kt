/*
 * Lazily opens and caches seven Room databases, each under its own file name, and hands them out
 * through one getter per database. Each getter checks its private field, builds the database on
 * the first call with the same builder settings, and returns the cached instance after that.
 * getDatabases wraps six of them in deferred Singles so callers open them on subscription, wiping
 * the four session and search databases on the way when asked. The debug logs database is reached
 * only through its own getter.
 */
package mobi.garlavel.orm.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import co.`milavia`.bricks.rx.threads.DirectExecutor
import io.reactivex.Single
import mobi.garlavel.debugpanel.logs.model.db.DebugLogsDatabase
import mobi.garlavel.orm.db.session.SearchSessionDatabase
import mobi.garlavel.orm.db.session.SessionDatabase1
import mobi.garlavel.orm.db.session.SessionDatabase2
import mobi.garlavel.orm.db.session.SessionDatabase3

object DatabasesProvider {

    /**
     * Each field holds null until its getter first runs, then keeps that one instance for as long
     * as this object lives.
     */
    private var debugLogsDatabase: DebugLogsDatabase? = null
    private var installationDatabase: InstallationDatabase? = null
    private var userDatabase: UserDatabase? = null
    private var sessionDatabase1: SessionDatabase1? = null
    private var sessionDatabase2: SessionDatabase2? = null
    private var sessionDatabase3: SessionDatabase3? = null
    private var searchDatabase: SearchSessionDatabase? = null

    /**
     * Each Single calls its getter only when subscribed, so this call by itself opens and clears
     * nothing. With shouldClear left at its default of true, subscribing to the session and search
     * Singles empties their tables every time. Installation and user data are never cleared here.
     */
    fun getDatabases(context: Context, shouldClear: Boolean = true): Collection<Single<RoomDatabase>> {
        // setOf keeps insertion order, so iteration yields installation, user, the three session
        // databases, then search.
        return setOf(
            Single.fromCallable { getInstallationDatabase(context) },
            Single.fromCallable { getUserDatabase(context) },
            Single.fromCallable { getSessionDatabase1(context).clearDatabaseIfNeeded(shouldClear) },
            Single.fromCallable { getSessionDatabase2(context).clearDatabaseIfNeeded(shouldClear) },
            Single.fromCallable { getSessionDatabase3(context).clearDatabaseIfNeeded(shouldClear) },
            Single.fromCallable { getSearchSessionDatabase(context).clearDatabaseIfNeeded(shouldClear) }
        )
    }

    fun getDebugLogsDatabase(context: Context): DebugLogsDatabase {
        if (debugLogsDatabase == null) {
            // With destructive migration, a schema version change that has no migration drops and
            // recreates the tables, losing their rows. allowMainThreadQueries stops Room from
            // rejecting queries made on the main thread. DirectExecutor serves both queries and
            // transactions.
            debugLogsDatabase = Room.databaseBuilder(context, DebugLogsDatabase::class.java, "debug_logs_database")
                .setQueryExecutor(DirectExecutor)
                .setTransactionExecutor(DirectExecutor)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }
        // The branch above assigns the field when it is null, so the assertion holds on return.
        return debugLogsDatabase!!
    }

    fun getInstallationDatabase(context: Context): InstallationDatabase {
        if ( installationDatabase == null ) {
            // This name is the file Room opens on disk. Renaming it would leave existing data in
            // the old file and start an empty one.
            installationDatabase = Room.databaseBuilder(context, InstallationDatabase::class.java, "common_database")
                .setQueryExecutor(DirectExecutor)
                .setTransactionExecutor(DirectExecutor)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()

        }
        return installationDatabase!!
    }

    fun getSearchSessionDatabase(context: Context): SearchSessionDatabase {
        if ( searchDatabase == null ) {
            searchDatabase = Room.databaseBuilder(context, SearchSessionDatabase::class.java, "search_database")
                .setQueryExecutor(DirectExecutor)
                .setTransactionExecutor(DirectExecutor)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()

        }
        return searchDatabase!!
    }

    fun getSessionDatabase1(context: Context): SessionDatabase1 {
        if ( sessionDatabase1 == null ) {
            sessionDatabase1 = Room.databaseBuilder(context, SessionDatabase1::class.java, "session_database_1")
                .setQueryExecutor(DirectExecutor)
                .setTransactionExecutor(DirectExecutor)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()

        }
        return sessionDatabase1!!
    }

    fun getSessionDatabase2(context: Context): SessionDatabase2 {
        if ( sessionDatabase2 == null ) {
            sessionDatabase2 = Room.databaseBuilder(context, SessionDatabase2::class.java, "session_database_2")
                .setQueryExecutor(DirectExecutor)
                .setTransactionExecutor(DirectExecutor)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()

        }
        return sessionDatabase2!!
    }

    fun getSessionDatabase3(context: Context): SessionDatabase3 {
        if ( sessionDatabase3 == null ) {
            sessionDatabase3 = Room.databaseBuilder(context, SessionDatabase3::class.java, "session_database_3")
                .setQueryExecutor(DirectExecutor)
                .setTransactionExecutor(DirectExecutor)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()

        }
        return sessionDatabase3!!
    }


    fun getUserDatabase(context: Context): UserDatabase {
        if ( userDatabase == null ) {
            userDatabase = Room.databaseBuilder(context, UserDatabase::class.java, "user_database")
                    .setQueryExecutor(DirectExecutor)
                    .setTransactionExecutor(DirectExecutor)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()

        }
        return userDatabase!!
    }

    // Wipes all tables of the database in one transaction when asked to
    private fun RoomDatabase.clearDatabaseIfNeeded(shouldClear: Boolean): RoomDatabase {
        // Example: getDatabases(context, false) passes false here, so the database comes back
        // untouched with all its rows.
        if ( shouldClear ) {
            this.runInTransaction {
                this.clearAllTables()
            }
        }
        // Returning the receiver lets the Single built in getDatabases emit the database itself
        // after any clearing.
        return this
    }
}

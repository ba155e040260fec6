/*
 * Room database with one entity, DebugLog, at schema version 1, reached through debugLogsDao; no
 * schema file is exported.
 */
package mobi.garlavel.debugpanel.logs.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog

/**
 * The logs the debug panel shows.
 */
@Database(entities = [DebugLog::class], version = 1, exportSchema = false)
abstract class DebugLogsDatabase : RoomDatabase() {
    abstract fun debugLogsDao(): DebugLogsDao
}

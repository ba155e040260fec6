/*
 * Stores one StorageInfo as a JSON string under a fixed key in a private preferences file; save
 * overwrites it and fetch reads it back.
 */
package mobi.garlavel.data.orm.room.analytics.logs

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.storage.StorageInfo

/**
 * Keeps the last collected [StorageInfo] across starts (as JSON in the app's private storage).
 */
@Singleton
class StorageLogsInfoOrmRepository @Inject constructor(
    context: Context,
    private val gson: Gson
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun fetch(): StorageInfo? {
        val json = preferences.getString(KEY_STORAGE_INFO, null) ?: return null
        // Stored JSON that no longer parses into a StorageInfo reads as nothing stored instead of
        // throwing.
        return try {
            gson.fromJson(json, StorageInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun save(storageInfo: StorageInfo) {
        // commit writes synchronously, so save blocks the calling thread until the value is
        // written.
        preferences.edit().putString(KEY_STORAGE_INFO, gson.toJson(storageInfo)).commit()
    }

    private companion object {
        const val PREFERENCES_NAME = "storage_logs_info"
        const val KEY_STORAGE_INFO = "storage_info"
    }
}

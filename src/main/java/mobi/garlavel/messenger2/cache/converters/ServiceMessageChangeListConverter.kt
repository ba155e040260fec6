/*
 * Converts a service message's change list to a JSON text column and back through Gson; a null
 * list or column maps to null.
 */
package mobi.garlavel.messenger2.cache.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.garlavel.messenger2.models.ServiceMessageChange

/**
 * Stores the changes told by a service message as one JSON column.
 */
class ServiceMessageChangeListConverter {

    @TypeConverter
    fun fromString(changes: String?): List<ServiceMessageChange>? {
        return changes?.let { gson.fromJson<List<ServiceMessageChange>>(it, listType) }
    }

    @TypeConverter
    fun toString(changes: List<ServiceMessageChange>?): String? {
        return changes?.let { gson.toJson(it) }
    }

    /**
     * Shared by every instance, so the Gson object and element type are built once.
     */
    private companion object {
        val gson = Gson()
        val listType = object : TypeToken<List<ServiceMessageChange>>() {}.type
    }
}

/*
 * Converts a message's media file list to one JSON text column and back with Gson; null stays null
 * in both directions.
 */
package mobi.garlavel.messenger2.cache.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.garlavel.messenger2.models.ChatMediaFile

/**
 * Stores the media files of a chat message as one JSON column.
 */
class ChatMediaFileListConverter {

    @TypeConverter
    fun fromString(files: String?): List<ChatMediaFile>? {
        return files?.let { gson.fromJson<List<ChatMediaFile>>(it, listType) }
    }

    @TypeConverter
    fun toString(files: List<ChatMediaFile>?): String? {
        return files?.let { gson.toJson(it) }
    }

    private companion object {
        val gson = Gson()
        /**
         * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
         * ChatMediaFile items instead of maps.
         */
        val listType = object : TypeToken<List<ChatMediaFile>>() {}.type
    }
}

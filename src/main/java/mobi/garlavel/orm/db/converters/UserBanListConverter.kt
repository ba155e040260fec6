/*
 * Converts a user's ban list to and from a JSON column, keeping null as NULL and storing an empty
 * list as [].
 */
package mobi.garlavel.orm.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.garlavel.data.entity_new.UserBanEntity

/**
 * Stores a user's bans as one JSON column.
 */
class UserBanListConverter {

    @TypeConverter
    fun fromString(bans: String?): List<UserBanEntity>? {
        return bans?.let { gson.fromJson<List<UserBanEntity>>(it, listType) }
    }

    @TypeConverter
    fun toString(bans: List<UserBanEntity>?): String? {
        return bans?.let { gson.toJson(it) }
    }

    private companion object {
        val gson = Gson()
        /**
         * Built once; the anonymous TypeToken keeps UserBanEntity as the element type, so decoding
         * does not yield maps.
         */
        val listType = object : TypeToken<List<UserBanEntity>>() {}.type
    }
}

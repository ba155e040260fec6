/*
 * Room converters that store a string list as one pipe-joined string and split it back; null
 * passes through both ways.
 */
package mobi.garlavel.orm.db.converters

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun fromString(stringListString: String?): List<String>? {
        // Without this check, splitting an empty string would give a one-element list holding an
        // empty string.
        if (stringListString == "") return emptyList()
        return stringListString?.split(DELIMITER)?.map { it }
    }

    @TypeConverter
    fun toString(stringList: List<String>?): String? {
        return stringList?.joinToString(DELIMITER)
    }

    private companion object {
        const val DELIMITER = "|"
    }
}

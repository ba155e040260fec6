/*
 * Room converters that store a list of longs as one pipe-joined string and parse it back; null
 * passes through both ways.
 */
package mobi.garlavel.orm.db.converters

import androidx.room.TypeConverter

class LongListConverter {

    @TypeConverter
    fun fromString(stringListString: String?): List<Long>? {
        // An empty string yields an empty list, and a non-numeric part throws.
        return stringListString?.split(DELIMITER)?.mapNotNull(toLong)
    }

    @TypeConverter
    fun toString(stringList: List<Long>?): String? {
        return stringList?.joinToString(DELIMITER)
    }

    private companion object {
        const val DELIMITER = "|"

        // Empty parts are skipped instead of being parsed
        val toLong: (String) -> Long? = { s -> if (s.isEmpty()) null else s.toLong() }
    }
}

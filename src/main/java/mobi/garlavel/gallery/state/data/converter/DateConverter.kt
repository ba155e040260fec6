/*
 * Lets Room keep Date values as epoch-millisecond Long columns, and null passes through unchanged
 * in both directions.
 */
package mobi.garlavel.gallery.state.data.converter

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {

    @JvmStatic
    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.time
    }

    @JvmStatic
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return dateLong?.let { Date(it) }
    }
}

package mobi.garlavel.orm.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date
import mobi.garlavel.gallery.state.data.converter.DateConverter

/**
 * One row per tag; saving a tag again replaces its time.
 */
@Entity
@TypeConverters(DateConverter::class)
data class RecentTagEntity(
    @PrimaryKey
    val tag: String,
    val timestamp: Date
)

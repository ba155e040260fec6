package mobi.garlavel.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The final size in bytes of one cached media file, keyed by its file name.
 */
@Entity
data class ContentFinalSizeEntity(
    @PrimaryKey
    val fileName: String,
    val finalSize: Long
)

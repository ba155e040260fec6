package mobi.garlavel.orm.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Which of the two "look" slots for feed elements a gallery has already used, by the gallery's
 * saved-state id.
 */
@Entity
data class FrequencyState(
    @PrimaryKey val galleryId: String,
    val firstLook: Boolean = false,
    val secondLook: Boolean = false
)

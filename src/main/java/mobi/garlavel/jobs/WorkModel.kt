package mobi.garlavel.jobs

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored analytics event waiting to be sent: the event's class name, the event as JSON and
 * when it was saved (milliseconds). The id is given by the database on insert.
 */
@Entity(tableName = "work_logs")
data class WorkModel(
    val dataClassName: String,
    val dataJson: String,
    val time: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}

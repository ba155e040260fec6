package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.StringListConverter

/**
 * The screen and content part of the saved crash-log snapshot. The snapshot is kept in one slot,
 * id 1, in this table and in each of its ad-state tables.
 */
@Entity
@TypeConverters(StringListConverter::class)
data class CrashLogsInfoEntityData(
    val appAtFront: Boolean,
    val uiIsCreated: Boolean,
    val lastForegroundScreen: String?,
    val currentScreen: String?,
    val lastScreenActions: String?,
    val screenActionsInfo: List<String>?,
    /** The content info as a JSON string. */
    val contentInfo: String?
) {
    @PrimaryKey
    var id: Int = CrashLogsInfoEntity.SNAPSHOT_ID
}

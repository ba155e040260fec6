package mobi.garlavel.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The saved crash-log snapshot: its data row and the ad-state rows that share its id.
 */
data class CrashLogsInfoEntity(
    @Embedded
    val data: CrashLogsInfoEntityData,
    @Relation(parentColumn = "id", entityColumn = "id")
    val lastAdActions: LastAdActions,
    @Relation(parentColumn = "id", entityColumn = "id")
    val bannerState: BannerState,
    @Relation(parentColumn = "id", entityColumn = "id")
    val nativeState: NativeState,
    @Relation(parentColumn = "id", entityColumn = "id")
    val lastAdActionsTime: LastAdActionsTime,
    @Relation(parentColumn = "id", entityColumn = "id")
    val lastAdActionsCreatives: LastAdActionsCreatives
) {
    companion object {
        /** The one slot the snapshot is kept in (the DAO reads id 1). */
        const val SNAPSHOT_ID = 1
    }
}

/*
 * Native ad states of the saved crash-log snapshot, stored as one Room row.
 */
package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NativeState(
    val nativeLastShown: String?,
    val nativeLastSuccess: String?,
    val nativeLastLoading: String?,
    val nativeLastFailed: String?,
    val nativeHBLastSuccess: String?,
    val nativeHBLastLoading: String?,
    val nativeHBLastFailed: String?
) {
    /**
     * Defaults to SNAPSHOT_ID so the relation in CrashLogsInfoEntity finds this row.
     */
    @PrimaryKey
    var id: Int = CrashLogsInfoEntity.SNAPSHOT_ID
}

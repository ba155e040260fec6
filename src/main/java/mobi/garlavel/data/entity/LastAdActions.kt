/*
 * The last ad actions, overall and per ad kind, of the saved crash-log snapshot.
 */
package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LastAdActions(
    val lastAdAction: String?,
    val lastNonHBAdAction: String?,
    val lastSuccessAdAction: String?,
    val bannerLastAction: String?,
    val bannerHBLastAction: String?,
    val nativeLastAction: String?,
    val nativeHBLastAction: String?
) {
    /**
     * Defaults to SNAPSHOT_ID, the id the snapshot's relations join on.
     */
    @PrimaryKey
    var id: Int = CrashLogsInfoEntity.SNAPSHOT_ID
}

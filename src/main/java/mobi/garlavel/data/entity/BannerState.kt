/*
 * Banner ad states of the saved crash-log snapshot, stored as one Room row.
 */
package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BannerState(
    val bannerLastShown: String?,
    val bannerLastSuccess: String?,
    val bannerLastLoading: String?,
    val bannerLastFailed: String?,
    val bannerHBLastSuccess: String?,
    val bannerHBLastLoading: String?,
    val bannerHBLastFailed: String?
) {
    /**
     * Defaults to SNAPSHOT_ID so the relation in CrashLogsInfoEntity finds this row.
     */
    @PrimaryKey
    var id: Int = CrashLogsInfoEntity.SNAPSHOT_ID
}

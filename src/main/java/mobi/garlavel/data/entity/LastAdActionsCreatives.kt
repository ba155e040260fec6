/*
 * The creative ids behind the last ad actions, and behind the last shown or successful ads, of the
 * saved crash-log snapshot.
 */
package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LastAdActionsCreatives(
    val lastAdActionCreativeId: String?,
    val lastNonHBAdActionCreativeId: String?,
    val lastSuccessAdActionCreativeId: String?,
    val lastBannerAdActionCreativeId: String?,
    val lastNativeAdActionCreativeId: String?,
    val lastShownBannerCreativeId: String?,
    val lastShownNativeCreativeId: String?,
    val lastSuccessBannerCreativeId: String?,
    val lastSuccessNativeCreativeId: String?
) {
    /**
     * Defaults to SNAPSHOT_ID, so the snapshot's relation joins this row.
     */
    @PrimaryKey
    var id: Int = CrashLogsInfoEntity.SNAPSHOT_ID
}

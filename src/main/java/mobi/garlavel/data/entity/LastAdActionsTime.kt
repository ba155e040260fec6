package mobi.garlavel.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When each last ad action happened, in seconds; 0 when it never happened.
 */
@Entity
data class LastAdActionsTime(
    val lastAdActionTimeSeconds: Long,
    val lastNonHBAdActionTimeSeconds: Long,
    val lastSuccessAdActionTimeSeconds: Long,
    val bannerLastActionTimeSeconds: Long,
    val bannerHBLastActionTimeSeconds: Long,
    val nativeLastActionTimeSeconds: Long,
    val nativeHBLastActionTimeSeconds: Long
) {
    @PrimaryKey
    var id: Int = CrashLogsInfoEntity.SNAPSHOT_ID
}

/*
 * Holds one snapshot of app and device storage figures, all zero or false by default.
 */
package mobi.garlavel.analytics.logs.storage

data class StorageInfo(
    val garlaVelSpaceUsed: Long = 0,
    val storageSize: Long = 0,
    val storageFreeSpace: Long = 0,
    val storageUsagePercentage: Double = 0.0,
    val isThereIsNoSpaceLeft: Boolean = false,
    val isGarlaVelTooFat: Boolean = false,
) {
    /**
     * A default StorageInfo fails this check, because all three values are zero.
     */
    fun isValid() = garlaVelSpaceUsed != 0L && storageSize != 0L && storageUsagePercentage != 0.0
}

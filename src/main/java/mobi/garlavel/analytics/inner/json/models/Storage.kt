/*
 * Converts a StorageInfo snapshot into the storage block sent with storage events, giving each
 * field its JSON key.
 */
package mobi.garlavel.analytics.inner.json.models

import mobi.garlavel.analytics.logs.storage.StorageInfo
import serialization.JsonFieldName

/**
 * Storage state of the device and of the app's own files, as sent with the storage events.
 */
data class Storage(
    @JsonFieldName("app_space_used")
    val appSpaceUsed: Long,
    @JsonFieldName("size")
    val size: Long,
    @JsonFieldName("free_space")
    val freeSpace: Long,
    @JsonFieldName("usage_percentage")
    val usagePercentage: Double,
    @JsonFieldName("no_space_left")
    val noSpaceLeft: Boolean,
    @JsonFieldName("app_too_fat")
    val appTooFat: Boolean
) {
    companion object {
        /**
         * Copies each field with no conversion: garlaVelSpaceUsed becomes app_space_used, the two
         * flags become no_space_left and app_too_fat, and sizes keep the units StorageInfo uses.
         */
        @JvmStatic
        fun mapStorageInfo(info: StorageInfo): Storage = Storage(
            appSpaceUsed = info.garlaVelSpaceUsed,
            size = info.storageSize,
            freeSpace = info.storageFreeSpace,
            usagePercentage = info.storageUsagePercentage,
            noSpaceLeft = info.isThereIsNoSpaceLeft,
            appTooFat = info.isGarlaVelTooFat
        )
    }
}

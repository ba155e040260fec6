/*
 * Gathers the app's own storage use and the device's data-partition figures into a StorageInfo and
 * saves each fresh result in a repository. When called with updateCache set, getStorageInfo
 * collects package stats, measures the data directory with StatFs, derives the usage percentage
 * and two flags, and then saves the snapshot. Without updateCache it only returns the last saved
 * snapshot. Locking on the repository object keeps a save and a fetch from overlapping.
 */
package mobi.garlavel.analytics.logs.storage

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.InformationUnit
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.storage.package_stats.BasePackageStatsCollector
import mobi.garlavel.analytics.logs.storage.package_stats.OreoPackageStatsCollector
import mobi.garlavel.analytics.logs.storage.package_stats.PackageStats
import mobi.garlavel.analytics.logs.storage.package_stats.PackageStatsCollector
import mobi.garlavel.data.orm.room.analytics.logs.StorageLogsInfoOrmRepository

@Singleton
class StorageInformationController @Inject constructor(
    context: Context,
    private val repository: StorageLogsInfoOrmRepository,
) {

    /**
     * Chosen once at construction: devices on Android O or later use the Oreo collector, and older
     * ones use the base collector.
     */
    private val packageStatsCollector: PackageStatsCollector =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoPackageStatsCollector(context)
        } else {
            BasePackageStatsCollector(context)
        }

    @WorkerThread
    fun getStorageInfo(updateCache: Boolean): Observable<StorageInfo> {
        // Fresh stats produce one StorageInfo per PackageStats the collector emits, and each one
        // is saved in collectStorageInfo.
        return if (updateCache) {
            getPackageStats()
                .map { collectStorageInfo(it) }
        } else {
            // The fetch runs right away on the calling thread when getStorageInfo is called, not
            // when the Observable is subscribed.
            synchronized(repository) { // Can`t override old data in the middle of transaction

                val value = repository.fetch()
                // With nothing saved yet, the Observable completes without emitting, so a
                // subscriber gets no value.
                if (value != null) Observable.just(value) else Observable.empty()
            }
        }
    }

    private fun collectStorageInfo(it: PackageStats): StorageInfo {
        val stats = StatFs(Environment.getDataDirectory().path)
        // The app's footprint counts only its code size and its data size.
        val garlaVelSize = it.appSize + it.dataSize
        // Example: 64 GB total and 2 GB free give (62/64)*100 = 96.875, which is at or above 95,
        // so isThereIsNoSpaceLeft is true.
        val storageUsagePercentage = calculateStorageSpaceUsedPercentage(stats)
        val storageTotalSize = getStorageTotalSize(stats)
        val storageFreeSize = getStorageFreeSpace(stats)
        val storageInfo = StorageInfo(
            garlaVelSpaceUsed = garlaVelSize,
            storageSize = storageTotalSize,
            storageFreeSpace = storageFreeSize,
            storageUsagePercentage = storageUsagePercentage,
            isThereIsNoSpaceLeft = storageUsagePercentage >= THRESHOLD_OF_DEVICE_STORAGE_IS_CLOGGED_PERCENT,
            isGarlaVelTooFat = garlaVelSize >= appSizeBorder
        )
        // The save is done under the same lock as the fetch above, so a read cannot land in the
        // middle of this write.
        synchronized(repository) {
            repository.save(storageInfo)
        }
        return storageInfo
    }

    private fun getPackageStats() = packageStatsCollector.collectStats()

    private fun getStorageFreeSpace(stats: StatFs): Long {
        // Free space counts only blocks available to the app, as reported by StatFs.
        return stats.blockSizeLong * stats.availableBlocksLong
    }

    private fun getStorageTotalSize(stats: StatFs): Long {
        return stats.totalBytes
    }

    private fun calculateStorageSpaceUsedPercentage(stats: StatFs): Double {
        val totalStorageSpaceFree = getStorageFreeSpace(stats)
        val totalStorageSpace = getStorageTotalSize(stats)

        val storageSpaceForAppsAndUserData = totalStorageSpace - totalStorageSpaceFree
        // Used space is total minus free, expressed as a percentage of the total. A total of zero
        // gives 0/0, which is NaN as a Double, and NaN fails the 95 threshold comparison.
        return (storageSpaceForAppsAndUserData.toDouble() / totalStorageSpace.toDouble()) * 100
    }

    companion object {
        /**
         * Percentage of the data partition in use at which the device counts as out of space.
         */
        private const val THRESHOLD_OF_DEVICE_STORAGE_IS_CLOGGED_PERCENT = 95
        /**
         * App footprint, in bytes, at or above which isGarlaVelTooFat is set.
         */
        private val appSizeBorder: Long = InformationUnit.MB.toBytes(300)
    }
}

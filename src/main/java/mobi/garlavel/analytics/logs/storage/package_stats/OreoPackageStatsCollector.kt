/*
 * Reads this app's own storage usage through StorageStatsManager on API 26 and newer, and wraps it
 * as one PackageStats emission followed by completion. The query runs inside Observable.create, so
 * it happens once per subscription, on whatever scheduler the subscriber picks.
 */
package mobi.garlavel.analytics.logs.storage.package_stats

import android.annotation.TargetApi
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.storage.StorageManager
import io.reactivex.Observable

@TargetApi(Build.VERSION_CODES.O)
class OreoPackageStatsCollector(private val context: Context) : PackageStatsCollector {
    override fun collectStats(): Observable<PackageStats> {
        return Observable.create { emitter ->
            val storageStatsManager =
                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager?

            if (storageStatsManager == null) {
                emitter.onNext(PackageStats())
                emitter.onComplete()
                return@create
            }

            val stats = storageStatsManager.queryStatsForPackage(
                StorageManager.UUID_DEFAULT,
                context.packageName,
                Binder.getCallingUserHandle()
            )

            val statsModel = PackageStats(
                appSize = stats.appBytes,
                cacheSize = stats.cacheBytes,
                dataSize = stats.dataBytes
            )

            emitter.onNext(statsModel)
            emitter.onComplete()
        }
    }
}

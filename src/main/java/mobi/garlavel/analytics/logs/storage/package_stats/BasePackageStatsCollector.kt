package mobi.garlavel.analytics.logs.storage.package_stats

import android.content.Context
import io.reactivex.Observable
import java.io.File

/**
 * Collects this app's storage usage before API 26, by adding up the sizes of its files: the
 * installed package, the data directory (less the cache) and the cache directory.
 */
class BasePackageStatsCollector(private val context: Context) : PackageStatsCollector {

    override fun collectStats(): Observable<PackageStats> {
        return Observable.fromCallable {
            val applicationInfo = context.applicationInfo
            val appSize = File(applicationInfo.sourceDir).length()
            val cacheSize = sizeOf(context.cacheDir)
            val dataSize = sizeOf(File(applicationInfo.dataDir)) - cacheSize
            PackageStats(
                appSize = appSize,
                cacheSize = cacheSize,
                dataSize = dataSize.coerceAtLeast(0L)
            )
        }
    }

    private fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }
}

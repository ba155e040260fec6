package mobi.garlavel.analytics.logs.storage.package_stats

import io.reactivex.Observable

/**
 * Collects the storage this app uses; emits one [PackageStats] and completes.
 */
interface PackageStatsCollector {
    fun collectStats(): Observable<PackageStats>
}

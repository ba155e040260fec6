/*
 * Collects settings snapshots from providers keyed by integer level. getAppSettings takes each
 * provider's first snapshot, tags it with its level, zips them, reports the list to analytics and
 * then merges it; getAppSettingsByLevel returns one provider's first snapshot unmerged. Both
 * assert the main thread.
 */
package co.`milavia`.app_settings

import androidx.annotation.MainThread
import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.AppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider
import co.`milavia`.bricks.Assert
import io.reactivex.Observable

class AppSettingsManager(
        private val snapshotProviders: Map<Int, SettingsSnapshotProvider>,
        private val merger: AppSettingsSnapshotMerger,
        private val appSettingsAnalytics: AppSettingsAnalytics) {

    private fun wrapAsOptional(entry: Map.Entry<Int, SettingsSnapshotProvider>, snapshot: RawAppSettingsSnapshot) =
            Optional(LeveledSnapshot(entry.key, snapshot))

    /**
     * zip hands over its results as Array<Any>, so each element is cast back to Optional, and only
     * entries holding data reach analytics and the merger.
     */
    private fun mergeSnapshots(snapshots: Array<Any>) =
            snapshots
                    .mapNotNull { it as? Optional<*> }
                    .filter { it.hasData() }
                    .map { it.data as LeveledSnapshot }
                    .also { appSettingsAnalytics.onReceivedSnapshots(it) }
                    .let { merger.merge(it) }

    @MainThread
    fun getAppSettings(force: Boolean): Observable<RawAppSettingsSnapshot> {

        Assert.assertRunOnMainThread("getAppSettings should be called on main thread")

        val singles = ArrayList<Observable<Optional<LeveledSnapshot>>>(snapshotProviders.size)

        for (entry in snapshotProviders) {
            // take(1) limits each source to one value, so zip emits at most one merged snapshot.
            singles += entry.value
                    .getSnapshot(force)
                    .take(1)
                    .map { snapshot -> wrapAsOptional(entry, snapshot) }
        }

        return Observable
                .zip(singles) { snapshots -> mergeSnapshots(snapshots) }
    }

    @MainThread
    fun getAppSettingsByLevel(level: Int, force: Boolean): Observable<RawAppSettingsSnapshot> {
        Assert.assertRunOnMainThread("getAppSettingsFromLayer should be called on main thread")

        // An unknown level throws right away instead of returning an erroring Observable.
        val provider = snapshotProviders[level] ?: throw IllegalArgumentException("Have no provider for level=$level")
        return provider.getSnapshot(force).take(1)
    }
}

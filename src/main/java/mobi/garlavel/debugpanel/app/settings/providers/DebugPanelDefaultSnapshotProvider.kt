/*
 * Produces one default settings snapshot for the debug panel by merging the app's own defaults
 * with custom debug defaults. Both sources are fetched with forced update, tagged with different
 * levels and merged once during construction; every later getSnapshot call replays that stored
 * result.
 */
package mobi.garlavel.debugpanel.app.settings.providers

import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot
import co.`milavia`.app_settings.merge.DefaultAppSettingsSnapshotMerger
import co.`milavia`.app_settings.snapshot.SettingsSnapshotProvider

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class DebugPanelDefaultSnapshotProvider(
        private val appDefaultSnapshotProvider: SettingsSnapshotProvider,
        private val customDefaultsProvider: DebugPanelCustomDefaultsProvider
) : SettingsSnapshotProvider {
    /**
     * Must be declared before debugPanelSnapshot: property initializers run in order, and
     * mergeSnapshots reads merger while that value is being built.
     */
    private val merger = DefaultAppSettingsSnapshotMerger()

    /**
     * combineLatest emits only after both sources have emitted, and blockingFirst blocks the
     * constructing thread until then, so construction stalls if either source never emits and
     * throws if one fails first.
     */
    private val debugPanelSnapshot = Observable.combineLatest(
            loadCustomSnapshot(),
            loadAppSnapshot(),
            BiFunction(this::mergeSnapshots)
    ).blockingFirst()

    private fun mergeSnapshots(
            custom: LeveledSnapshot,
            app: LeveledSnapshot
    ): RawAppSettingsSnapshot {
        // The custom snapshot carries level 1 and the app snapshot level 0; the merger receives
        // both levels along with the snapshots.
        return merger.merge(
                listOf(
                        custom,
                        app
                )
        )
    }

    private fun loadAppSnapshot(): Observable<LeveledSnapshot> {
        return appDefaultSnapshotProvider.getSnapshot(true)
                .map(this::wrapAppSnapshot)
    }

    private fun wrapAppSnapshot(it: RawAppSettingsSnapshot): LeveledSnapshot {
        return LeveledSnapshot(0, it)
    }

    private fun loadCustomSnapshot(): Observable<LeveledSnapshot> {
        return customDefaultsProvider.getSnapshot(true)
                .map(this::wrapCustomSnapshot)
    }

    private fun wrapCustomSnapshot(it: RawAppSettingsSnapshot): LeveledSnapshot {
        return LeveledSnapshot(1, it)
    }

    override fun getSnapshot(@Suppress("UNUSED_PARAMETER") forceUpdate: Boolean):
            Observable<RawAppSettingsSnapshot> = Observable.just(debugPanelSnapshot)

}

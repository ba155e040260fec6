package co.`milavia`.app_settings.merge

import co.`milavia`.app_settings.entities.LeveledSnapshot
import co.`milavia`.app_settings.entities.RawAppSettingsSnapshot

/**
 * Merges snapshots of several levels into one; a higher level overrides a lower one.
 */
interface AppSettingsSnapshotMerger {
    fun merge(snapshots: List<LeveledSnapshot>): RawAppSettingsSnapshot
}
